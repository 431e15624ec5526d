/*
 * Turns a key string into an AES key and decrypts Base64 licence text with it. Any digest or
 * cipher failure surfaces as a LicenseException carrying the cause's message.
 */
package com.dorrotor.license;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Decrypts the fields of the licence file (Base64 text, AES under the digest of the key). */
class JintegraCrypto {
   private SecretKeySpec key;

   JintegraCrypto(String key) {
      try {
         byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
         // Only the first 16 of the 32 SHA-256 bytes are kept, which gives an AES-128 key.
         this.key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
      } catch (Exception e) {
         throw new LicenseException(e.getMessage());
      }
   }

   String decrypt(String text) {
      try {
         Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
         cipher.init(Cipher.DECRYPT_MODE, key);
         return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), "UTF-8");
      } catch (Exception e) {
         throw new LicenseException(e.getMessage());
      }
   }
}
