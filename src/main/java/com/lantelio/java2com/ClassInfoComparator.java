package com.lantelio.java2com;

import java.util.Comparator;

/**
 * Orders the analyzed classes of the names dialog by their class names.
 */
class ClassInfoComparator implements Comparator {

  /**
   * The dialog is not kept, so the order depends only on the class names.
   */
  ClassInfoComparator(ClassSelectionDialog dialog) {
  }

  public int compare(Object a, Object b) {
    return ((ClassInfo) a).sourceClass.getName().compareTo(((ClassInfo) b).sourceClass.getName());
  }
}
