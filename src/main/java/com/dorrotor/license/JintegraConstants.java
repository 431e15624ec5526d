package com.dorrotor.license;

/** The names of the licence file and of the tool's temporary jar, and the parts of the licence key. */
class JintegraConstants {
   /** The licence file, beside the tool and in the jar: its name is hidden, so it has an id of its own. */
   static final String LICENSE_FILE = "7e4357c6-0448-4569-b22b-39fc5f5955c7";
   /** Ends the name of the tool's temporary jar. */
   static final String TEMP_SUFFIX = ".e9b62e0b-cb44-40f0-9c87-d6da80faeb7a";

   /** The key parts are the product's own hidden strings and are not restored: no licence can be decrypted. */
   String lookup(String name, Object requester) {
      // This always throws, so every caller asking for a key part ends in LicenseException.
      throw new LicenseException();
   }
}
