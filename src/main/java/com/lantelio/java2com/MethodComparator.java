package com.lantelio.java2com;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Orders methods by name, then by their full declaration.
 */
class MethodComparator implements Comparator {

  public int compare(Object a, Object b) {
    Method m1 = (Method) a;
    Method m2 = (Method) b;
    int c = m1.getName().compareTo(m2.getName());
    // Overloads share a name, so their full declarations break the tie.
    return c != 0 ? c : m1.toString().compareTo(m2.toString());
  }
}
