/*
 * Unpacks a settings tree that XmlElement has parsed. It takes the root's children by position,
 * keeps them on fields and turns two of them into lookup tables. One table maps a name to its
 * override, and the other maps a class name to three identifiers.
 */
package com.lantelio.java2com;

import java.util.Enumeration;
import java.util.Hashtable;

class NameMappings {

	XmlElement classNamesNode;
	XmlElement typeLibNode;
	XmlElement autoSaveNode;
	XmlElement nameOverridesNode;
	XmlElement uuidCacheNode;
	XmlElement classPathNode;

	Hashtable nameOverrides = new Hashtable();
	Hashtable uuidCache = new Hashtable();
	
	NameMappings(XmlElement root) {
		// Children are taken by index, so the root needs at least five children in this order, or
		// elementAt throws ArrayIndexOutOfBoundsException.
		classNamesNode = (XmlElement) root.children.elementAt(0);
		typeLibNode = (XmlElement) root.children.elementAt(1);
		autoSaveNode = (XmlElement) root.children.elementAt(2);
		nameOverridesNode = (XmlElement) root.children.elementAt(3);
		uuidCacheNode = (XmlElement) root.children.elementAt(4);

		XmlElement el;
		// the sixth child is optional
		try {
			classPathNode = (XmlElement) root.children.elementAt(5);
		} catch(Exception ex) {
			classPathNode = null;
		}

		for (Enumeration en = nameOverridesNode.children.elements();
		 en.hasMoreElements();
		) {
			el = (XmlElement) en.nextElement();
			// Each attribute name is the decoded prefix followed by the digit 0 or 1.
			// Hashtable.put throws NullPointerException if either attribute is absent, and a
			// repeated key keeps the later value.
			nameOverrides.put(
			 el.attributes.get(decodeString("") + 0),
			 el.attributes.get(decodeString("") + 1));
		}
		for (Enumeration en = uuidCacheNode.children.elements();
		 en.hasMoreElements();
		) {
			el = (XmlElement) en.nextElement();
			String className =
			 el.attributes.get(decodeString("") + 0) + "";
			String classId = el.attributes.get(decodeString("") + 1) + "";
			String interfaceId = el.attributes.get(decodeString("") + 2) + "";
			String eventInterfaceId = el.attributes.get(decodeString("") + 3) + "";
			uuidCache.put(className,
			 new String[]{classId, interfaceId, eventInterfaceId});
		}
	}
	//-- Decodes an XOR-obfuscated string literal -------------------------
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int i = 0, l = chars.length;
		char c;
		while (i < l) {
		 c = chars[i];
		 chars[i] = (char)(c^("|Ukb#".charAt(i++%5)));
		}
		return new String(chars);
	 }
}
