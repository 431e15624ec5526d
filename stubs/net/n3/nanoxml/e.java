// Stand-in for NanoXML's element under its shrunk name, handing on to the real NanoXML's IXMLElement.
package net.n3.nanoxml;

import java.util.Enumeration;
import java.util.Vector;

public class e {
   private final IXMLElement element;

   e(IXMLElement element) {
      this.element = element;
   }

   /** The children. */
   public Enumeration e() {
      Vector children = new Vector();
      for (Enumeration all = element.enumerateChildren(); all.hasMoreElements(); ) {
         children.addElement(new e((IXMLElement) all.nextElement()));
      }
      return children.elements();
   }

   /** The name. */
   public String c() {
      return element.getName();
   }

   /** The text content. */
   public String o() {
      return element.getContent();
   }

   /** An attribute, or the default where it is absent. */
   public String e(String name, String defaultValue) {
      return element.getAttribute(name, defaultValue);
   }
}
