// Stand-in for the outside crypto library's hash base class (shrunk name), handing on to the JDK's MessageDigest.
package com.dorrotor.license.Acme.Crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class g {
   private final MessageDigest digest;
   private byte[] hash;

   protected g(String algorithm) {
      try {
         digest = MessageDigest.getInstance(algorithm);
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException(e.toString());
      }
   }

   public void d(String text) {
      byte[] data = a.b(text);
      d(data, 0, data.length);
   }

   public void d(byte[] data, int offset, int length) {
      digest.update(data, offset, length);
   }

   /** The hash of all that was added; the same on each call. */
   public byte[] d() {
      if (hash == null) {
         hash = digest.digest();
      }
      return hash;
   }

   /** The hash in hex digits. */
   public String toString() {
      StringBuilder text = new StringBuilder();
      for (byte b : d()) {
         text.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
      }
      return text.toString();
   }
}
