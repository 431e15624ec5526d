/*
 * An IOException carrying a numeric error code, with a fixed layout for writing and reading it.
 * The layout is an unsigned int, a short and two bytes, then the code; the writer adds a trailing
 * unsigned int.
 */
package com.lantelio.jintegra;

import java.io.IOException;

final class RemoteIOException
    extends IOException
   {
   private long errorNumber;

   long getErrorNumber()
      { return errorNumber; }

   RemoteIOException(long errorNumber)
      { this.errorNumber = errorNumber; }

   void writeTo(NdrWriter ndrWriter)
      throws IOException
      {
      ndrWriter.traceBegin(decodeString(""));
      // The four leading fields are always written as zero. The reader discards them.
      ndrWriter.writeUnsignedInt(0L,decodeString(""),decodeString(""));
      ndrWriter.writeShort(0,decodeString(""),decodeString(""));
      ndrWriter.writeByte(0,decodeString(""),decodeString(""));
      ndrWriter.writeByte(0,decodeString(""),decodeString(""));
   
      ndrWriter.writeUnsignedInt(errorNumber,decodeString(""),decodeString(""));
      ndrWriter.writeUnsignedInt(0L,decodeString(""),decodeString(""));
      ndrWriter.traceEnd();
      }

   RemoteIOException(NdrReader ndrReader)
      throws IOException
      {
      ndrReader.traceBegin(decodeString(""));
      ndrReader.readUnsignedInt(decodeString(""),decodeString(""));
      ndrReader.readUnsignedShort(decodeString(""),decodeString(""));
      ndrReader.readUnsignedByte(decodeString(""),decodeString(""));
      ndrReader.readUnsignedByte(decodeString(""),decodeString(""));

      // Only the error code is kept from the fields read.
      errorNumber = ndrReader.readUnsignedInt(decodeString(""),decodeString(""));
      ndrReader.traceEnd();
      }

   /**
    * XORs each character with the key character at position i mod 5. Applying it twice restores
    * the input.
    */
   private static String decodeString(String s)
      {
      char[] cA = s.toCharArray();
      for(int i=0, n=cA.length; i<n; i++)
         cA[i] = (char)(cA[i] ^ ("9\tV\f|".charAt(i%5)));
      return new String(cA);
		}
   }
