// Stand-in for NanoXML's parser under its shrunk name, handing on to the real NanoXML's IXMLParser.
package net.n3.nanoxml;

public class g {
   private final IXMLParser parser;

   g(IXMLParser parser) {
      this.parser = parser;
   }

   public void a(IXMLReader reader) {
      parser.setReader(reader);
   }

   public Object e() throws XMLException {
      return new e((IXMLElement) parser.parse());
   }
}
