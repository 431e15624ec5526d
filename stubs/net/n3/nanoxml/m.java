// Stand-in for NanoXML's reader factory under its shrunk name, handing on to the real NanoXML's StdXMLReader.
package net.n3.nanoxml;

import java.io.IOException;
import java.io.InputStream;

public class m {
   public static IXMLReader a(String systemId, InputStream in) throws IOException {
      StdXMLReader reader = new StdXMLReader(in);
      reader.setSystemID(systemId);
      return reader;
   }
}
