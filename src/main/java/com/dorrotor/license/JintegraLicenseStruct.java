package com.dorrotor.license;

/** The fields of one product's licence text. */
class JintegraLicenseStruct {
   /**
    * The fields start as empty strings, not null, and limit starts at 0, until a licence text
    * fills them.
    */
   String id = "";
   String type = "";
   String date = "";
   String term = "";
   int limit;
}
