package com.lantelio.java2com;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The settings of a window: the classes, type library name, output folder,
 * name overrides, uuid cache and extra list, under the names of either window.
 */
class SettingsData implements Serializable {

  // names used by MainDialog
  String a, b, c;
  /**
   * Serialization goes by field name, so renaming fields in either set stops saved settings from
   * reading back.
   */
  Hashtable d, e;
  Vector f;

  // names used by ClassicMainDialog
  String classNames, idlFileName, outputDirectory;
  Hashtable typeMappings, uuidCache;
  Vector itemList;
}
