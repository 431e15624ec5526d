package com.dorrotor.license;

/** Loads the licences and builds the licence check from them. */
interface LicenseLoader {
   /**
    * Reads the licences that createLicense builds the check from.
    */
   void initialize();

   ReflectiveLicense createLicense();
}
