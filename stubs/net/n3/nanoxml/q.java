// Stand-in for NanoXML's parser factory under its shrunk name, handing on to the real NanoXML's XMLParserFactory.
package net.n3.nanoxml;

public class q {
   public static g a() throws Exception {
      return new g(XMLParserFactory.createDefaultXMLParser());
   }
}
