// Stand-in for the outside crypto library's SHA-1 hash (shrunk name), handing on to the JDK's MessageDigest.
package com.dorrotor.license.Acme.Crypto;

public class i extends g {
   public i() {
      super("SHA-1");
   }
}
