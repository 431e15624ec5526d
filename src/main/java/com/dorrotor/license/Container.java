package com.dorrotor.license;

import java.util.Hashtable;

/** The licence data read from the licence file, by key. */
class Container {
   /**
    * One table for the whole run, shared by every caller; a later put replaces the earlier value
    * of the same key.
    */
   private static Hashtable values = new Hashtable();

   static void put(String key, Object value) {
      values.put(key, value);
   }

   static Object getValue(String key) {
      return values.get(key);
   }
}
