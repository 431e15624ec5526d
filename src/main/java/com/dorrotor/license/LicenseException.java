package com.dorrotor.license;

/** Thrown where no valid licence allows the run. */
public class LicenseException extends RuntimeException {
   /**
    * This is unchecked, so it passes through callers that declare no throws.
    */
   public LicenseException() {
   }

   public LicenseException(String message) {
      super(message);
   }
}
