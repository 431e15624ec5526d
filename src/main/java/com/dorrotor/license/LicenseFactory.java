/*
 * Resolves a License for a class by its package name and caches one license per package in the
 * shared licenseCache. Only two package names are accepted; for these a loader from
 * LicenseManagerFactory is initialized and then asked to create the license. Failures surface as
 * LicenseException, keeping the message of an existing one and replacing any other with a generic
 * message.
 */
package com.dorrotor.license;

import com.lantelio.spi.License;

import java.util.Hashtable;

public class LicenseFactory {
   public static License getLicense(Class cls) {
      try {
         License license = findLicense(cls);
         if (license != null) {
            return license;
         }
      } catch (Throwable t) {
         JintegraHelpers.logError(t);
         if (t instanceof LicenseException) {
            throw new LicenseException(t.getMessage());
         }

         throw new LicenseException(decodeString(""));
      }

      // Reached when the package is not accepted.
      return null;
   }

   private static License findLicense(Class cls) {
      // Locking the cache makes concurrent callers for one package share a single created license.
      synchronized(licenseCache) {
         String clsName = cls.getName();
         // "a.b.C" gives "a.b"; a class without a package makes lastIndexOf return -1, substring
         // throws, and getLicense turns that into a LicenseException.
         String packageName = clsName.substring(0, clsName.lastIndexOf("."));
         ReflectiveLicense license = (ReflectiveLicense)licenseCache.get(packageName);
         if(null == license) {
            try {
               // Rejected packages are not cached and are checked again on every call.
               if (!packageName.equals(decodeString("")) && !packageName.equals(decodeString(""))) {
                  return null;
               }

               LicenseLoader loader = LicenseManagerFactory.createManager(decodeString(""));
               // initialize must precede createLicense. A null loader causes a
               // NullPointerException here, which is reported as the generic LicenseException.
               loader.initialize();
               ReflectiveLicense created = loader.createLicense();
               licenseCache.put(packageName, created);
               return created;
            } catch (Throwable t) {
               JintegraHelpers.logError(t);
               if (t instanceof LicenseException) {
                  throw new LicenseException(t.getMessage());
               }

               throw new LicenseException(decodeString(""));
            }
         } else {
            return license;
         }
      }
   }

   private static String decodeString(String stringToDecode) {
      char[] passphraseChars = stringToDecode.toCharArray();
      int listSize = passphraseChars.length;

      for(int i = 0; i < listSize; ++i) {
         passphraseChars[i] = (char)(passphraseChars[i] ^ (char)(i % 5 == 0?97:(i % 5 == 1?107:(i % 5 == 2?52:(i % 5 == 3?77:116)))));
      }

      return new String(passphraseChars);
   }

   protected static Hashtable licenseCache = new Hashtable();
   protected static final String packageSuffix = "";
   protected static final String packagePrefix = "";
}
