package com.dorrotor.license;

/** The licence's provider: the class that checks it, the method to call, and the licence's origin. */
class LicenseRecord {
   /**
    * The class and method are held as names, not as references.
    */
   String provider;
   String methodName;
   String origin;
}
