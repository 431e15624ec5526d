/*
 * Base for license checks whose subclasses implement doCheck, writing into the two buffers they
 * receive. It can capture the current call stack as separate lines in stackTraceLines and later
 * search them with containsLine, so collectStackTrace must run first. isExpired and daysSince
 * measure the time elapsed since a timestamp given as a millisecond string.
 */
package com.dorrotor.license;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

abstract class LicenseChecker {
   protected LicenseChecker() {
      // Only a failing property lookup changes the separator.
      try {
         System.getProperty(decodeString(""));
      } catch (Exception e) {
         this.lineSeparator = "\n";
      }

   }

   public abstract boolean doCheck(StringBuffer status, StringBuffer details);

   protected void collectStackTrace() {
      // Earlier lines are cleared so each call reflects only the current stack. The new Exception
      // records the frames of this method and its callers.
      this.stackTraceLines.removeAllElements();
      Exception exception = new Exception();
      ByteArrayOutputStream outUnderlying = new ByteArrayOutputStream();
      PrintWriter out = new PrintWriter(outUnderlying);
      exception.fillInStackTrace();
      exception.printStackTrace(out);
      // PrintWriter buffers, so flushing before reading the bytes is needed, or the trace may be
      // empty or cut short.
      out.flush();
      this.splitLines(outUnderlying.toString());
   }

   private void splitLines(String theStackTrace) {
      // Each char of lineSeparator is a delimiter; with an empty separator the whole trace becomes
      // one entry.
      StringTokenizer tokenizer = new StringTokenizer(theStackTrace, this.lineSeparator);

      while(tokenizer.hasMoreTokens()) {
         String line = tokenizer.nextToken();
         this.stackTraceLines.addElement(line);
      }

   }

   protected boolean containsLine(String text) {
      for(int i = 0; i < this.stackTraceLines.size(); ++i) {
         String line = (String)this.stackTraceLines.elementAt(i);
         if (line.equals(text)) {
            return true;
         }

         if (text.length() <= line.length()) {
            // Scans substrings of the line; for a 10-char line and 3-char text, start positions 0
            // to 5 are tried.
            for(int start = 0; start < line.length() - text.length() - 1; ++start) {
               if (line.substring(start, start + text.length()).equals(text)) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   protected boolean isExpired(String accessString, int daysToBeValid) {
      try {
         Date startDate = new Date(Long.parseLong(accessString));
         // Compares elapsed seconds with daysToBeValid * 86400, computed in int, so 30 days allows
         // 2,592,000 seconds. An unparseable timestamp counts as expired, and a future one does
         // not.
         if(((new Date()).getTime() - startDate.getTime()) / 1000L > daysToBeValid * 24 * 60 * 60) {
            return true;
         }
      } catch (Exception e) {
         JintegraHelpers.logError(e);
         return true;
      }

      return false;
   }

   protected int daysSince(String accessString) {
      try {
         Date startDate = new Date(Long.parseLong(accessString));
         // Integer division truncates, so 36 hours gives 1; a non-numeric string gives 0.
         return (int)((new Date().getTime() - startDate.getTime()) / 1000L / 60L / 60L / 24L);
      } catch (NumberFormatException e) {
         JintegraHelpers.logError(e);
         return 0;
      }
   }

   private static String decodeString(String stringToDecode) {
      char[] passphraseChars = stringToDecode.toCharArray();
      int listSize = passphraseChars.length;

      for(int i = 0; i < listSize; ++i) {
         passphraseChars[i] = (char)(passphraseChars[i] ^ (char)(i % 5 == 0?56:(i % 5 == 1?43:(i % 5 == 2?51:(i % 5 == 3?45:70)))));
      }

      return new String(passphraseChars);
   }

   protected String lineSeparator = "";
   protected Vector stackTraceLines;

   {
      this.stackTraceLines = new Vector();
   }
}
