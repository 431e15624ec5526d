package com.lantelio.java2com;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest of the bytes given, as the licence dialog computes its codes.
 */
class Digest {

  private MessageDigest md5;

  /**
   * Call this before update. Calling it again starts a fresh digest.
   */
  void init() {
    try {
      md5 = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  void update(byte[] bytes, int length) {
    // Only the first length bytes, from offset 0, are added.
    md5.update(bytes, 0, length);
  }

  byte[] digest() {
    // digest also resets the MessageDigest for the next code.
    return md5.digest();
  }
}
