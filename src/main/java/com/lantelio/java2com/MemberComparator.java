package com.lantelio.java2com;

import java.lang.reflect.Member;
import java.util.Comparator;

/**
 * Orders the methods and fields of a class node by name, then by their full declaration.
 */
class MemberComparator implements Comparator {

  MemberComparator(ClassNode node) {
  }

  /**
   * Overloads tie on name; their full text then gives them a stable order.
   */
  public int compare(Object a, Object b) {
    int c = ((Member) a).getName().compareTo(((Member) b).getName());
    return c != 0 ? c : a.toString().compareTo(b.toString());
  }
}
