/*
 * Parses a license string token by token, recording type, seat count, date, term and limit into
 * licenseData and the shared Container. The first token is checked against a digest of productCode
 * and licenseType, and a mismatch aborts parsing. parseLicense must run before toString, which
 * reads licenseData.date and type and throws on the default empty date, since Long.parseLong("")
 * fails. decodeString turns the constant strings used for messages, keys and labels into text at
 * run time.
 */
package com.dorrotor.license;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

class JintegraProductSpecificLicenseImpl {
   protected JintegraProductSpecificLicenseImpl() {
   }

   protected void parseLicense(String licenseText) {
      this.rawLicenseText = licenseText;
      // field counts token positions from 1; a token after the fifth matches no case and is
      // ignored.
      int field = 1;
      StringTokenizer tokenizer = new StringTokenizer(this.rawLicenseText, "");

      // Each token is handled according to its position in the license text.
      while(tokenizer.hasMoreTokens()) {
         String token = tokenizer.nextToken();
         switch(field) {
         case 1:
            // A mismatch throws a LicenseException, so no later field is recorded.
            if (!token.equals(JintegraHelpers.digest(this.productCode + "" + this.licenseType))) {
               throw new LicenseException(decodeString(""));
            }
            break;
         case 2:
            // A type token starting with 'T' is split into sub-parts: the first becomes the type
            // and the second the seat count.
            if (token.charAt(0) == 'T') {
               int part = 1;
               StringTokenizer parts = new StringTokenizer(token, "");

               // The first part replaces the token, the second one is the seat count.
               while(parts.hasMoreTokens()) {
                  String partToken = parts.nextToken();
                  if (1 == part) {
                     token = partToken;
                  }

                  if (2 == part) {
                     try {
                        // If the second part is not numeric, the exception is swallowed and
                        // seatCount keeps its value, 0 by default.
                        this.seatCount = new Integer(partToken);
                     } catch (Exception e) {
                     }
                  }

                  ++part;
               }
            }

            this.licenseData.type = token;
            // A matching type is also marked in Container with a placeholder object.
            if (token.equalsIgnoreCase(decodeString(""))) {
               Container.put(decodeString(""), new Object());
            }
            break;
         case 3:
            this.licenseData.date = token;

            // Either milliseconds or a long US date, which is stored as milliseconds.
            try {
               // A plain millisecond value passes parseLong and is kept as is; otherwise the token
               // is parsed as a long-style US date (style 1 is DateFormat.LONG). If both fail, the
               // raw text stays in date and toString's parseLong later throws.
               Long.parseLong(token);
            } catch (NumberFormatException e) {
               try {
                  Date date = DateFormat.getDateInstance(1, Locale.US).parse(token);
                  this.licenseData.date = date.getTime() + "";
               } catch (Exception e1) {
               }
            }
            break;
         case 4:
            this.licenseData.term = token;
            // daysRemaining takes the leading integer of the term text through parseLeadingInt.
            this.daysRemaining = JintegraHelpers.parseLeadingInt(this.licenseData.term);
            break;
         case 5:
            // Two type values make the license unlimited: Integer.MAX_VALUE is stored and the
            // token itself is not read.
            if (this.licenseData.type.equalsIgnoreCase(decodeString("")) || this.licenseData.type.equalsIgnoreCase(decodeString(""))) {
               Container.put(decodeString(""), new Object());
               Container.put(decodeString(""), new Integer(Integer.MAX_VALUE));
               Container.put(decodeString(""), new Object());
               this.licenseData.limit = Integer.MAX_VALUE;
               break;
            }

            try {
               if (token.equalsIgnoreCase("")) {
                  Container.put(decodeString(""), new Object());
                  Container.put(decodeString(""), new Integer(Integer.MAX_VALUE));
                  break;
               }

               int limit = new Integer(token);
               // Limits are raised to a floor of 1000, so "250" becomes 1000 while "5000" stays
               // 5000. A non-numeric token throws inside the try and leaves the limit unchanged.
               if (limit < 1000) {
                  limit = 1000;
               }

               this.licenseData.limit = limit;
               Container.put(decodeString(""), new Integer(limit));
            } catch (Exception e) {
            }
            break;
         }

         ++field;
      }

   }

   public String toString() {
      Date date = new Date(Long.parseLong(this.licenseData.date));
      String text = "" + decodeString("") + this.productCode;
      text = text + decodeString("") + this.licenseType;
      text = text + decodeString("") + DateFormat.getDateInstance(1).format(date);
      text = text + decodeString("") + this.licenseData.type;
      // The seat count appears only when a positive value was parsed.
      if (this.seatCount > 0) {
         text = text + decodeString("") + this.seatCount;
      }

      text = text + decodeString("") + this.licenseData.term;
      // The limit is shown only for one specific type value.
      if (this.licenseData.type.equals(decodeString(""))) {
         text = text + decodeString("") + this.licenseData.limit + decodeString("");
      }

      return text;
   }

   private static String decodeString(String stringToDecode) {
      char[] passphraseChars = stringToDecode.toCharArray();
      int listSize = passphraseChars.length;

      for(int i = 0; i < listSize; ++i) {
         // Each char is XORed with a key chosen by its position mod 5 from 2, 122, 95, 3 and 34,
         // so index 7 uses 95. Applying the same call again restores the input, and an empty
         // string returns empty.
         passphraseChars[i] = (char)(passphraseChars[i] ^ (char)(i % 5 == 0?2:(i % 5 == 1?122:(i % 5 == 2?95:(i % 5 == 3?3:34)))));
      }

      return new String(passphraseChars);
   }

   protected String productCode = "";
   protected String licenseType = "";
   protected String productEdition = "";
   protected String customerName = "";
   /**
    * Holds the parsed type, the date as a millisecond string, the term and the limit.
    */
   protected JintegraLicenseStruct licenseData = new JintegraLicenseStruct();
   protected String hostId = "";
   protected String userId = "";
   protected String rawLicenseText = "";
   protected int seatCount = 0;
   protected int daysRemaining = 0;
}
