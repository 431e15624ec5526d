/*
 * Walks a chained hash table's bucket array from the last bucket to the first, following each
 * entry's next link, and yields each entry's key or value depending on returnKeys. Both methods
 * share bucketIndex and currentEntry, so hasMoreElements can find an entry that nextElement then
 * returns without rescanning.
 */
package com.lantelio.jintegra;

import java.util.Enumeration;
import java.util.NoSuchElementException;

class HashtableEnumerator
  implements Enumeration
{
  boolean returnKeys;
  int     bucketIndex;
  HashEntry[] buckets;
  HashEntry   currentEntry;

  HashtableEnumerator(HashEntry[] buckets, boolean returnKeys) {
    this.buckets     = buckets;
    this.returnKeys  = returnKeys;
    // Starting one past the end lets the pre-decrement visit index length-1 first; an empty array
    // yields nothing.
    bucketIndex = buckets.length;
  }

  public boolean hasMoreElements() {
    if (currentEntry != null) return true;
    while (bucketIndex-- > 0) 
      if ((currentEntry = buckets[bucketIndex]) != null) return true;
    return false;
  }

  public Object nextElement() {
    if (currentEntry == null)
      while ((bucketIndex-- > 0) && 
             ((currentEntry = buckets[bucketIndex]) == null));
    if (currentEntry != null) {
      HashEntry e = currentEntry;
      // Advancing along the chain here means that, once it ends, the next call resumes scanning at
      // the bucket below bucketIndex.
      currentEntry = e.next;
      return returnKeys ? e.key : e.value;
    }
    throw new NoSuchElementException(decodeString(""));
  }
  private static String decodeString(String s) {
    char chars[] = s.toCharArray();
    for (int i = 0, len = chars.length; i < len; i++){
      switch (i % 5) {
        case 0: chars[i] ^= 38; break;
        case 1: chars[i] ^= 32; break;
        case 2: chars[i] ^= 75; break;
        case 3: chars[i] ^= 123; break;
        default: chars[i] ^= 113; break;
      }
    }
    return new String(chars);
  }
}
