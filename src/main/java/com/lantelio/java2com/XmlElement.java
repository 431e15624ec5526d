/*
 * Parses a small subset of XML by recursive descent over a shared PushbackReader. Each constructor
 * call consumes one element with its attributes, text and children, and it stops after the end tag
 * so the parent can continue from the next character. The helpers read one character into current
 * and push it back when they only needed to peek. The constructor unreads two characters in a row,
 * so the reader needs a pushback buffer of at least two.
 */
package com.lantelio.java2com;

import java.io.EOFException;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.Hashtable;
import java.util.Vector;

class XmlElement {
	String tagName = "";
	String text = "";
	Hashtable attributes = new Hashtable();
	Vector children = new Vector(); 

	PushbackReader reader;

	char current;
	
	void readChar() throws IOException {
		int ch = reader.read();
		if (ch == -1) {
			throw new EOFException();
		}
		current = (char) ch;
		// Entities are resolved at this point, so every caller sees the translated character, in
		// names and attribute values as well as in text.
		if (current == '&') { // we do basic entity translation in place
			readEntity();
		}
	}
	
	void readEntity() throws IOException {
		String name = "";
		int ch = reader.read();
		if (ch == -1) {
			throw new EOFException();
		}
		current = (char) ch;

		while (true) {
			// Only one entity name is accepted, and it becomes '<'. Any other name stops parsing
			// with an exception.
			if (current == ';') {
				if (name.equals(decodeString(""))) {
					current = '<';
					return;
				} else {
					throw new RuntimeException(Messages.translate(
					  Messages.UNKNOWN_TH, name));
				}
			}
			name += current;
			ch = reader.read();
			if (ch == -1) {
				throw new EOFException();
			}
			current = (char) ch;
		}				
	}
		
	XmlElement(PushbackReader reader) throws IOException {
		this.reader = reader;
		readProlog();
		readAttributes();
		readChar();
		// A '/' right after the attributes marks a self-closing tag such as <a x="1"/>, which has
		// no text and no children.
		if (current == '/') { // empty tag
			expectChar('>');
			return;
		} 
		reader.unread((int)current);
		expectChar('>');
		while (true) {
			readChar();
			if (current == '<') {
				skipWhitespace();
				readChar();
				if (current == '/') {
					readEndTag();
					return;
				} else {
					// Pushback is last-in-first-out, so '<' is read before the peeked character,
					// and the child constructor starts at its own opening bracket.
					reader.unread(current);
					reader.unread('<');	
					children.addElement(new XmlElement(reader));
				}
			} else {
				// All text between children, whitespace included, is joined into one string.
				text += current;
			}
		}
	}

	private void readProlog() throws IOException {
		expectChar('<');
		readChar();
		// A '<?...?>' instruction is skipped up to its '>' and the method recurses, so any number
		// of these may come before the real start tag.
		if (current == '?') {
			while (true) {
				if (current == '>') {
					readProlog();
					return;
				}
				readChar();
			}
		} 
		reader.unread(current);
		tagName = readName();
		skipWhitespace();
	}

	private void readAttributes() throws IOException {
		skipWhitespace();
		readChar();
		while (true) {
			if (current == '/' || current == '>') {
				reader.unread(current);
				return;
			}
			reader.unread(current);
			String name = readName();
			String value = "";
			// expectChar skips whitespace first, so spaces around '=' are allowed. The value runs
			// to the next double quote, and a repeated attribute name keeps the last value.
			expectChar('=');		
			expectChar('"');
			readChar();
			while(true) {
				if (current == '"') {
					attributes.put(name, value);		
					break;
				} else {
					value += current;
				}
				readChar();
			}
			skipWhitespace();
			readChar();
		}
	}

	void readEndTag() throws IOException {
		String name = readName();
		if (!name.equals(tagName)) {
			throw new RuntimeException(Messages.translate(
			 Messages.CLOSE_TAG_NAME_NOT_MATCHED, name, tagName));
		}
		expectChar('>');
	}

	String readName() throws IOException {
		String name = "";
		readChar();

		for(;;) {
			// Only letters, digits and '_' form a name, so a name containing '-', '.' or ':' stops
			// early and the next expected character does not match.
			if (Character.isLetterOrDigit(current) || current == '_'){
				name += current;
				readChar();
				continue;
			}
			if (current == -1) {
				throw new EOFException();
			}
			reader.unread(current);
			if (name.length() == 0) {
				throw new RuntimeException(Messages.NAME_EXPECTED);
			}
			return name;
		}
	}
	
	void skipWhitespace() throws IOException {
		readChar();
		while (true) {
			if (current == -1
			 || !Character.isWhitespace(current)) {
			 	reader.unread(current);
				return;
			}
			readChar();
		}
	} 

	void expectChar(char ch) throws IOException {
		skipWhitespace();	
		readChar();
		if (current != ch) {
			throw new RuntimeException(
			 Messages.translate(Messages.CHAR_EXPECTED, new Character(ch)));
		} 
	}

	//-- Decodes an XOR-obfuscated string literal -------------------------
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int i = 0, l = chars.length;
		char c;
		while (i < l) {
		 c = chars[i];
		 chars[i] = (char)(c^("Np5Q\036".charAt(i++%5)));
		}
		return new String(chars);
	 }

}
