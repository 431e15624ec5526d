// Stand-in for the outside crypto library's text encoding (shrunk name), handing on to the JDK's Base64.
package com.dorrotor.license.Acme.Crypto;

import java.util.Base64;

public class a {
   /** Bytes as Base64 text. */
   public static String c(byte[] data) {
      return Base64.getEncoder().encodeToString(data);
   }

   /** The characters of a text as bytes. */
   public static byte[] b(String text) {
      byte[] data = new byte[text.length()];
      for (int n = 0; n < data.length; n++) {
         data[n] = (byte) text.charAt(n);
      }
      return data;
   }

   /** Base64 text, given as bytes, decoded. */
   public static byte[] a(byte[] text) {
      return Base64.getMimeDecoder().decode(text);
   }
}
