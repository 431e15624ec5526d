package com.lantelio.java2com;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the class tree: a location (jar or folder), a package or a class.
 * Packages and classes can be checked; a package is checked when all its
 * classes are, and dirty when only some are.
 */
class ClassEntry extends DefaultMutableTreeNode {

  boolean isClass;
  String className;
  private boolean selected;

  ClassEntry(String label, String className, boolean isClass) {
    super(label);
    this.className = className;
    this.isClass = isClass;
  }

  boolean isSelected() {
    // A class keeps its own flag. A group counts as checked when every class below it is checked,
    // and a group with no children never counts as checked.
    return className != null ? selected : countClasses(true) == countClasses(false) && getChildCount() > 0;
  }

  boolean isDirty() {
    int checked = countClasses(true);
    // Classes are never dirty. Only a group with some, but not all, of its classes checked is
    // dirty.
    return className == null && checked > 0 && checked < countClasses(false);
  }

  void setSelected(boolean selected) {
    // This sets the whole subtree, so checking a package checks all of its classes.
    this.selected = selected;
    for (Enumeration e = children(); e.hasMoreElements();)
      ((ClassEntry) e.nextElement()).setSelected(selected);
  }

  private int countClasses(boolean checkedOnly) {
    int n = 0;
    for (Enumeration e = depthFirstEnumeration(); e.hasMoreElements();) {
      ClassEntry entry = (ClassEntry) e.nextElement();
      // Counts this node and its descendants, but only those with a className; groups have none.
      if (entry.className != null && (entry.selected || !checkedOnly))
        n++;
    }
    return n;
  }
}
