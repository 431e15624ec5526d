// Stand-in for the outside crypto library's block cipher (shrunk name), handing on to the JDK's AES in counter mode.
package com.dorrotor.license.Acme.Crypto;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class f {
   private final SecretKeySpec key;

   public f(String secret) {
      i hash = new i();
      hash.d(secret);
      key = new SecretKeySpec(Arrays.copyOf(hash.d(), 16), "AES");
   }

   /** Encrypts length bytes of in into out. */
   public void c(byte[] in, int inOffset, byte[] out, int outOffset, int length) throws GeneralSecurityException {
      run(Cipher.ENCRYPT_MODE, in, inOffset, out, outOffset, length);
   }

   /** Decrypts length bytes of in into out. */
   public void d(byte[] in, int inOffset, byte[] out, int outOffset, int length) throws GeneralSecurityException {
      run(Cipher.DECRYPT_MODE, in, inOffset, out, outOffset, length);
   }

   private void run(int mode, byte[] in, int inOffset, byte[] out, int outOffset, int length) throws GeneralSecurityException {
      Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
      cipher.init(mode, key, new IvParameterSpec(new byte[16]));
      cipher.doFinal(in, inOffset, length, out, outOffset);
   }
}
