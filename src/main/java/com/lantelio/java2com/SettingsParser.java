package com.lantelio.java2com;

import java.io.IOException;
import java.io.PushbackReader;

/**
 * Reads a whole settings file into its element tree.
 */
class SettingsParser {

  XmlElement root;

  SettingsParser(PushbackReader in) throws IOException {
    // The whole root element is read in the constructor, so an I/O error leaves no parser.
    root = new XmlElement(in);
  }
}
