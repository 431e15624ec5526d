package com.lantelio.java2com;

import java.util.Enumeration;
import java.util.Hashtable;

class NameMappings {

	XmlElement classesNode;
	XmlElement memberNode;
	XmlElement interfaceNode;
	XmlElement classNode;
	XmlElement memberListNode;
	XmlElement optionalNode;

	Hashtable classNameMap = new Hashtable();
	Hashtable memberNameMap = new Hashtable();
	
	NameMappings(XmlElement root) {
		classesNode = (XmlElement) root.children.elementAt(0);
		memberNode = (XmlElement) root.children.elementAt(1);
		interfaceNode = (XmlElement) root.children.elementAt(2);
		classNode = (XmlElement) root.children.elementAt(3);
		memberListNode = (XmlElement) root.children.elementAt(4);

		XmlElement el;
		// the sixth child is optional
		try {
			optionalNode = (XmlElement) root.children.elementAt(5);
		} catch(Exception ex) {
			optionalNode = null;
		}

		for (Enumeration en = classNode.children.elements();
		 en.hasMoreElements();
		) {
			el = (XmlElement) en.nextElement();
			classNameMap.put(
			 el.attributes.get(decodeString("") + 0),
			 el.attributes.get(decodeString("") + 1));
		}
		for (Enumeration en = memberListNode.children.elements();
		 en.hasMoreElements();
		) {
			el = (XmlElement) en.nextElement();
			String className =
			 el.attributes.get(decodeString("") + 0) + "";
			String methodName = el.attributes.get(decodeString("") + 1) + "";
			String sig = el.attributes.get(decodeString("") + 2) + "";
			String wt = el.attributes.get(decodeString("") + 3) + "";
			memberNameMap.put(className,
			 new String[]{methodName, sig, wt});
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
