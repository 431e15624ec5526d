package com.lantelio.java2com;

import java.util.Hashtable;

/**
 * The settings of a batch run, taken from the tree as the windows take it.
 */
class Settings {

  // An element of the settings: its text and its attributes
  static class Node {
    String value;
    Hashtable properties;

    Node(XmlElement el) {
      value = el.text;
      // Keeps the element's own attribute table, not a copy.
      properties = el.attributes;
    }
  }

  Node classNames, typeLib, classPath;
  Hashtable nameOverrides, uuidCache;

  Settings(SettingsParser parser) {
    NameMappings mappings = new NameMappings(parser.root);
    classNames = new Node(mappings.classNamesNode);
    typeLib = new Node(mappings.typeLibNode);
    // Only the class path element may be absent. The other two are wrapped without a check.
    classPath = mappings.classPathNode == null ? null : new Node(mappings.classPathNode);
    nameOverrides = mappings.nameOverrides;
    uuidCache = mappings.uuidCache;
  }
}
