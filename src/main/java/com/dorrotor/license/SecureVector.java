/*
 * Wraps a Vector in which each access requires an owner argument that is a LicenseSource. Any
 * other owner makes the call throw a RuntimeException before the entries are touched. The
 * constructors pass capacity and increment straight to Vector.
 */
package com.dorrotor.license;

import java.util.Enumeration;
import java.util.Vector;

class SecureVector {
   protected SecureVector() {
      this.entries = new Vector();
   }

   protected SecureVector(int capacity) {
      this.entries = new Vector(capacity);
   }

   protected SecureVector(int capacity, int increment) {
      this.entries = new Vector(capacity, increment);
   }

   protected int size(Object owner) {
      this.checkType(owner);
      return this.entries.size();
   }

   protected boolean isEmpty(Object owner) {
      this.checkType(owner);
      return this.entries.isEmpty();
   }

   protected Enumeration elements(Object owner) {
      this.checkType(owner);
      return this.entries.elements();
   }

   protected Object elementAt(Object owner, int index) {
      this.checkType(owner);
      // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException from Vector.
      return this.entries.elementAt(index);
   }

   protected void addElement(Object owner, Object element) {
      this.checkType(owner);
      this.entries.addElement(element);
   }

   // Only a LicenseSource may access the entries.
   private void checkType(Object owner) {
      // A null owner fails instanceof and is rejected as well.
      if(!(owner instanceof LicenseSource)) {
         throw new RuntimeException(decodeString(""));
      }
   }

   private static String decodeString(String stringToDecode) {
      char[] passphraseChars = stringToDecode.toCharArray();
      int listSize = passphraseChars.length;

      for(int i = 0; i < listSize; ++i) {
         passphraseChars[i] = (char)(passphraseChars[i] ^ (char)(i % 5 == 0?118:(i % 5 == 1?30:(i % 5 == 2?68:(i % 5 == 3?89:114)))));
      }

      return new String(passphraseChars);
   }

   private Vector entries;
}
