package com.lantelio.java2com;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads the classes to wrap from the jars and folders of a class path,
 * asking the tool's own class loader first.
 */
class GenNetClassLoader {

  // the windows' settings and location branches for a mode other than 0
  static int mode;

  // the licence dialog's branches for a flag other than 0
  static int flag;

  private static ClassLoader loader = GenNetClassLoader.class.getClassLoader();

  static Class getClassForName(String name) throws ClassNotFoundException {
    // false loads the class without running its static initializers.
    return Class.forName(name, false, loader);
  }

  /**
   * Replaces the class loader by one over the given jars and folders.
   */
  static void createClassLoader(String[] classpath) {
    URL[] urls = new URL[classpath.length];
    for (int i = 0; i < classpath.length; i++) {
      try {
        // The URI of an existing folder ends in a slash, so URLClassLoader reads it as a
        // directory.
        urls[i] = new File(classpath[i]).toURI().toURL();
      }
      catch (MalformedURLException ex) {
        throw new IllegalArgumentException(ex.getMessage());
      }
    }
    // Parent first: the tool's own classes win over same-named classes on the path. Each call
    // replaces the earlier loader.
    loader = new URLClassLoader(urls, GenNetClassLoader.class.getClassLoader());
  }
}
