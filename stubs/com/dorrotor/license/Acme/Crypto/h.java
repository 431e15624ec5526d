// Stand-in for the outside crypto library's MD5 hash (shrunk name), handing on to the JDK's MessageDigest.
package com.dorrotor.license.Acme.Crypto;

public class h extends g {
   public h() {
      super("MD5");
   }
}
