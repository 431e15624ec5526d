/*
 * Maps an SPI name to a loader: one recognized name yields a new JintegraLicenseManager, and any
 * other name returns null.
 */
package com.dorrotor.license;

public class LicenseManagerFactory {
   private LicenseManagerFactory() {
   }

   public static LicenseLoader createManager(String spiImplName) {
      try {
         // A null name throws NullPointerException, which is rethrown as LicenseException with its
         // message.
         if (spiImplName.equals(decodeString(""))) {
            return new JintegraLicenseManager();
         }

         return null;
      } catch (Exception e) {
         throw new LicenseException(e.getMessage());
      }
   }

   private static String decodeString(String stringToDecode) {
      char[] passphraseChars = stringToDecode.toCharArray();
      int listSize = passphraseChars.length;

      for(int i = 0; i < listSize; ++i) {
         passphraseChars[i] = (char)(passphraseChars[i] ^ (char)(i % 5 == 0?83:(i % 5 == 1?54:(i % 5 == 2?121:(i % 5 == 3?65:97)))));
      }

      return new String(passphraseChars);
   }
}
