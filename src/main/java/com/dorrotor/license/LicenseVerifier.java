/*
 * Serializes an object and digests the bytes that Acme.Crypto.a.c returns for it. It then reads a
 * LicenseRecord from Container and loads serialized state into itself. If a looked-up setting is
 * non-empty, a JintegraIntegrityReporter carrying that setting runs. Implementing LicenseSource
 * lets instances pass SecureVector's owner check.
 */
package com.dorrotor.license;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

public class LicenseVerifier implements LicenseSource {
   protected LicenseVerifier() {
   }

   protected void verifyObject(Object obj) {
      try {
         ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
         ObjectOutputStream oos = new ObjectOutputStream(bytesOut);
         oos.writeObject(obj);
         byte[] serialized = bytesOut.toByteArray();
         JintegraHelpers.digest(com.dorrotor.license.Acme.Crypto.a.c(serialized));
         LicenseRecord record = (LicenseRecord)Container.getValue(decodeString(""));
         JintegraHelpers.loadSerialized(this);
         String setting = JintegraHelpers.lookup(decodeString(""));
         if(setting != null && !setting.equals("")) {
            JintegraIntegrityReporter reporter = new JintegraIntegrityReporter(this);
            reporter.identifier = setting;

            // Run in the background if possible, otherwise inline.
            try {
               Thread t = new Thread(reporter);
               // Daemon status keeps the reporter thread from holding the JVM open at exit.
               t.setDaemon(true);
               t.start();
            } catch (Throwable t) {
               reporter.run();
            }
         }
      } catch (Exception e) {
         // Any failure, including a ClassCastException on the Container value, is logged and not
         // propagated.
         JintegraHelpers.logError(e);
      }

   }

   private static String decodeString(String stringToDecode) {
      char[] passphraseChars = stringToDecode.toCharArray();
      int listSize = passphraseChars.length;

      for(int i = 0; i < listSize; ++i) {
         passphraseChars[i] = (char)(passphraseChars[i] ^ (char)(i % 5 == 0?19:(i % 5 == 1?63:(i % 5 == 2?84:(i % 5 == 3?121:101)))));
      }

      return new String(passphraseChars);
   }
}
