package com.dorrotor.license;

import com.dorrotor.license.Acme.Crypto.f;
import com.dorrotor.license.Acme.Crypto.i;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * This class encapsulates a license key.  It provides a number
 * of static utility methods for creating new licence keys given the
 * values of the fields, and provides methods for extracting and verifying
 * the fields of an existing licence key.
 * <br><br>
 * The semantics of the different fields in the licence key are:
 * <ul>
 *   <li><em>secret</em>: A shared secret used to encrypt and decrypt
 *                        the key
 *   </li>
 *   <li><em>owner</em>: The text representation of the owner of this
 *                       particular license key
 *   </li>
 *   <li><em>sequence</em>: A 13 bit integer stored in the key
 *   </li>
 *   <li><em>expiry</em>: The time the key was created, with a
 *                        granularity of one minute
 *   </li>
 * </ul>
 */
public class LicenseKey {
  // -----------------------------------------
  // The encoded key text and the shared secret
  // -----------------------------------------
  private String licenseText;
  private String secretKey;

  // -----------------------------------------
  // Decoded values of the licence key
  // -----------------------------------------
  private String owner;
  private Date expiry;
  private int sequence = -1;
  
  private static final String EMPTY = "";
  
  // Maps (character - '2') to a five bit value
  private static final byte[] DECODE_TABLE = {
      26, 27, 28, 29, 30, 31,
  	  -1, -1, -1, -1, -1, -1,
      -1, -1, -1,  0,  1,  2,
       3,  4,  5,  6,  7,  8,
       9, 10, 11, 12, 13, 14,
      15, 16, 17, 18, 19, 20,
      21, 22, 23, 24, 25, -1,
      -1, -1, -1, -1,  0,  1,
       2,  3,  4,  5,  6,  7,
       8,  9, 10, 11, 12, 13,
      14, 15, 16, 17, 18, 19,
      20, 21, 22, 23, 24, 25
  };

  public LicenseKey(String text,
                    String secret)
      throws Exception
  {
    licenseText = text;
    secretKey = secret;

    if(isValid()) {
      parseLicense();
    }
  }

  public LicenseKey() {
    licenseText = null;
    secretKey = null;
    owner = null;
    expiry = null;
    sequence = -1;
  }

  public static LicenseKey create(final String owner, final String secret)
      throws Exception
  {
    return createWithDate(owner, new Date(), secret);
  }

  public static LicenseKey createWithDate(final String orig_owner,
                                          final Date current_date,
                                          final String secret)
      throws Exception
  {
    // Construct the binary portion of the license key
    byte[] data = new byte[13];
    int offset = 0;

    // =========================================
    // Make sure the owner string uses only
    // alpha-chars, spaces, and  underscores
    // =========================================
    String upper_owner = orig_owner.toUpperCase();
    byte[] tmp = upper_owner.getBytes();
    for(int i=0; i<upper_owner.length(); i++) {
      byte b = tmp[i];
      if(       ((b < 'A') && (b != ' '))
             || (b > 'Z')
          )
      {
        tmp[i] = '_';
      }
    }
    String owner = new String(tmp);
      
    if(owner.length() < 7) {
      int padding = 7 - owner.length();
      for(int i=0; i<padding; i++) {
        owner += " ";
      }
    }

    // =========================================
    // Pack the string into the key
    // =========================================
    byte[] ltmp = new byte[5];
    packBits(owner, ltmp, 7);
    for(int i=0; i<ltmp.length; i++) {
      data[offset++] = ltmp[i];
    }

    // =========================================
    // Store 13 random bits in the low bits of
    // the last owner byte and the byte after it
    // =========================================
    int temp = (int)(Math.random() * 100000.0);
    temp %= (1L << 13L);
    data[offset-1] |= (byte)(temp >> 8);
    data[offset++] = (byte)temp;

    // =========================================
    // Store the given date with a granularity
    // of 1 minute, relative to
    // GregorianCalendar(2000,0,0), which is the
    // last day of 1999
    // =========================================
    temp = (int)(
                 (   current_date.getTime()
                   - new GregorianCalendar(2000,0,0,0,0,0)
                       .getTime().getTime() 
                 )
                 / 1000L / 60L);
    for(int i=0; i<3; i++) {
      data[offset++] = (byte)(temp >> (2-i)*8);
    }

    // =========================================
    // Append the first four bytes of a hash
    // over the first nine bytes of data
    // =========================================
    i sha = new i();
    sha.d(data, 0, 9);
    for(int i=0; i<4; i++) {
      data[offset++] = sha.d()[i];
    }

    // =========================================
    // Encrypt the 13 bytes of data using a
    // shared key mechanism
    // =========================================
    byte[] encrypted = new byte[13];
    f cipher = new f(secret);

    cipher.c(data, 0, encrypted, 0, 13);

    // =========================================
    // Encode the bytes of data into a human
    // readable format
    // =========================================
    String key = encodeKey(encrypted);

    // =========================================
    // Wrap the encoded text in a new key
    // =========================================
    return new LicenseKey(key, secret);
  }

  private void parseLicense()
      throws Exception
  {
    if(!isValid()) {
      throw new IllegalArgumentException(decodeString("")
                                         + licenseText + decodeString(""));
    }

    // =========================================
    // Decode the human readable text into
    // binary data
    // =========================================
    byte[] raw_data = decodeKey(licenseText);
    
    // =========================================
    // Decrypt the 13 bytes of data using a
    // shared key mechanism
    // =========================================
    byte[] plain_text = new byte[13];
    f cipher = new f(secretKey);

    cipher.d(raw_data, 0, plain_text, 0, 13);

    // =========================================
    // Grab the owner field
    // =========================================
    byte[] ltmp = new byte[5];
    for(int i=0; i<ltmp.length; i++) {
      ltmp[i] = plain_text[i];
    }
    ltmp[4] = (byte)(ltmp[4] & (byte)0xE0);
    owner = unpackBits(ltmp, 7);

    // =========================================
    // The sequence is the 13 bits following
    // the owner field
    // =========================================
    sequence = (0xFF & plain_text[5])
                | ((plain_text[4] << 8) & 0x1FFF);

    // =========================================
    // Calculate the time the key was generated
    // at with a granularity of 1 minute,
    // relative to GregorianCalendar(2000,0,0)
    // =========================================
    int temp = 0;
    for(int i=0; i<3; i++) {
      temp |= (0xFF & plain_text[6+i]) << (8*(2-i));
    }
    expiry = new Date(temp * 60L * 1000L
                      + new GregorianCalendar(2000,0,0,0,0,0)
                          .getTime().getTime());
  }
  
  public boolean isValid()
      throws Exception
  {
    // =========================================
    // Decrypt the key so the stored checksum
    // can be compared with the data
    // =========================================
    byte[] plain_text = new byte[13];
    byte[] raw_data = decodeKey(licenseText);
    f cipher = new f(secretKey);

    cipher.d(raw_data, 0, plain_text, 0, 13);

    // =========================================
    // Check to make sure that the hash is valid
    // =========================================
    i sha = new i();
    sha.d(plain_text, 0, 9);
    int calculated_hash = 0;
    for(int i=0; i<4; i++) {
      calculated_hash |= ((0xFF & sha.d()[i])) << (8*(3-i));
    }
    int expected_hash = 0;
    for(int i=0; i<4; i++) {
      expected_hash |= (0xFF & plain_text[9+i]) << (8*(3-i));
    }

    return (calculated_hash == expected_hash);
  }

  private static int packBits(String string, byte[] buffer, int len) {
    int offset = 0;
    int trailingBits = 0;

    byte[] bytes = string.getBytes();

    for(int i = 0; i < len; i++) {
      // Fetch the character to pack
      byte b = bytes[i];

      // Convert the 'eight bits' which represent a character
      // into 'five bits' which represent one of 27 valid values
      byte five_bits;
      if(b == ' ') {
        five_bits = 26;
      } else {
        five_bits = (byte)(b - 'A');
      }

      // Now copy the 5 bit value
      if(offset % 8 <= 3) {
        buffer[offset/8] |= five_bits << (3-offset%8);
      } else {
        buffer[offset/8] |= five_bits >> (offset%8 - 3);
        buffer[offset/8+1] = (byte)(five_bits << (11 - offset%8));
      }
      offset += 5;
    }
    trailingBits = offset % 8;

    return trailingBits;
  }

  private static String unpackBits(byte[] buffer, int len) {
    byte[] bytes = new byte[len];
    int offset = 0;

    for(int i = 0; i < bytes.length; i++) {
      // Isolate the five bits we wish to copy
      int five_bits;
      if(offset % 8 <= 3) {
        five_bits = ((buffer[offset/8] >>> (3-offset%8)) & ((1 << 5) - 1));
      } else {
        int bitmask = ((1 << (5 - offset%8 + 3)) - 1);
	five_bits = ((buffer[offset/8] & bitmask) << (offset%8 - 3))
                    | ((((offset/8 + 1) < buffer.length) ? (buffer[offset/8 + 1] & 0xFF) : 0)
                       >>> (11 - offset%8));
      }

      // Convert the 'five bits' which represent one of 27 valid
      // values into eight bits which represent a character
      bytes[i] = (byte)(five_bits + 'A');

      if(bytes[i] == '[') {
        bytes[i] = ' ';
      }
      offset += 5;
    }

    return new String(bytes);
  }

  public String toString() {
    return licenseText;
  }

  public String getOwner() {
    return owner;
  }

  public int getSequence() {
    return sequence;
  }

  public Date getExpiry() {
    return expiry;
  }

  // Encodes each group of five bytes as eight characters
  private static String encodeKey(byte[] bytes) {
    StringBuffer string = new StringBuffer((bytes.length * 8 + 4) / 5);
    int byte1 = 0;

    int i = 0;
    while (i < bytes.length) {
      byte1 = bytes[i++] & 0xFF;
      string.append(decodeString("").charAt(byte1 >> 3));

      byte1 = (byte1 & 7) << 2;
      if (i >= bytes.length) {
        string.append(decodeString("").charAt(byte1));
        break;
      }
      int byte2 = bytes[i++] & 0xFF;
      string.append(decodeString("").charAt(byte1 | (byte2 >> 6)));
      string.append(decodeString("").charAt((byte2 >> 1) & 31));

      byte1 = (byte2 & 1) << 4;
      if (i >= bytes.length) {
        string.append(decodeString("").charAt(byte1));
        break;
      }
      int byte3 = bytes[i++] & 0xFF;
      string.append(decodeString("").charAt(byte1 | (byte3 >> 4)));
      byte1 = (byte3 & 15) << 1;
      if (i >= bytes.length) {
        string.append(decodeString("").charAt(byte1));
        break;
      }
      int byte4 = bytes[i++] & 0xFF;
      string.append(decodeString("").charAt(byte1 | (byte4 >> 7)));
      string.append(decodeString("").charAt((byte4 >> 2) & 31));

      byte1 = (byte4 & 3) << 3;
      if (i >= bytes.length) {
        string.append(decodeString("").charAt(byte1));
        break;
      }
      int byte5 = bytes[i++] & 0xFF;
      string.append(decodeString("").charAt(byte1 | (byte5 >> 5)));
      string.append(decodeString("").charAt(byte5 & 31));
    }

    return string.toString();
  }

  // Decodes each group of eight characters into five bytes
  private static byte[] decodeKey(String keyString)
      throws IllegalArgumentException
  {
    int byte1;
    byte[] bytes;
    switch(keyString.length() % 8) {
      case 1:
      case 3:
      case 6:
        throw new IllegalArgumentException(decodeString(""));
      default:
        bytes = new byte[keyString.length() * 5 / 8];
        break;
    }
    int i = 0;
    int stringIndex = 0;
    while(stringIndex < keyString.length()) {
      byte1 = keyString.charAt(stringIndex++) - 50;
      if(     (byte1 < 0)
           || (byte1 >= (byte)LicenseKey.DECODE_TABLE.length)
           || ((byte1 = LicenseKey.DECODE_TABLE[byte1]) == -1)
        )
      {
        throw new IllegalArgumentException(decodeString(""));
      }

      int byteCount = (byte1 << 3);
      if(     ((byte1 = keyString.charAt(stringIndex++) - 50) < 0)
           || (byte1 >= (byte)LicenseKey.DECODE_TABLE.length)
           || ((byte1 = LicenseKey.DECODE_TABLE[byte1]) == -1)
        )
      {
        throw new IllegalArgumentException(decodeString(""));
      }

      byteCount |= (byte1 >> 2);
      bytes[i++] = (byte)byteCount;
      byteCount = (byte1 & 3) << 6;

      if(stringIndex >= keyString.length()) {
        if(byteCount != 0) {
          throw new IllegalArgumentException(decodeString(""));
        }
        return bytes;      
      } else {
        if(     ((byte1 = keyString.charAt(stringIndex++)-50) < 0)
             || (byte1 >= (byte)DECODE_TABLE.length)
             || ((byte1 = DECODE_TABLE[byte1]) == -1)
          )
        {
          throw new IllegalArgumentException(decodeString(""));
        }
        byteCount |= (byte)(byte1 << 1);

        if(     ((byte1 = keyString.charAt(stringIndex++)-50) < 0)
             || (byte1 >= (byte)DECODE_TABLE.length)
             || ((byte1 = DECODE_TABLE[byte1]) == -1)
          )
        {
          throw new IllegalArgumentException(decodeString(""));
        }
        bytes[i++] = (byte)(byteCount | (byte)((byte)(byte1 >> 4)));
        byteCount = (byte1 & 15) << 4;
      }

      if(stringIndex >= keyString.length()) {
        if(byteCount != 0) {
          throw new IllegalArgumentException(decodeString(""));
        }
        return bytes;
      } else {
        if(     ((byte1 = keyString.charAt(stringIndex++)-50) < 0)
             || (byte1 >= (byte)DECODE_TABLE.length)
             || ((byte1 = DECODE_TABLE[byte1]) == -1)
          )
        {
          throw new IllegalArgumentException(decodeString(""));
        }
        bytes[i++] = (byte)(byteCount | (byte)((byte)(byte1 >> 1)));
        byteCount = (byte1 & 1) << 7;
      }

      if(stringIndex >= keyString.length()) {
        if(byteCount != 0) {
          throw new IllegalArgumentException(decodeString(""));
        }
        return bytes;      
      } else {
        if(     ((byte1 = keyString.charAt(stringIndex++)-50) < 0)
             || (byte1 >= (byte)DECODE_TABLE.length)
             || ((byte1 = DECODE_TABLE[byte1]) == -1)
          )
        {
          throw new IllegalArgumentException(decodeString(""));
        }
        byteCount |= (byte) ((byte) (byte1 << 2));

        if(     ((byte1 = keyString.charAt(stringIndex++)-50) < 0) 
             || (byte1 >= (byte)DECODE_TABLE.length)
             || ((byte1 = DECODE_TABLE[byte1]) == -1)
          )
        {
          throw new IllegalArgumentException(decodeString(""));
        }
        bytes[i++] = (byte)(byteCount | (byte)((byte)(byte1 >> 3)));
        byteCount = (byte1 & 7) << 5;
      }

      if(stringIndex >= keyString.length()) {
        if(byteCount != 0) {
          throw new IllegalArgumentException(decodeString(""));
        }
        return bytes;        
      } else {
        if(     ((byte1=keyString.charAt(stringIndex++)-50) < 0)
             || (byte1 >= (byte)DECODE_TABLE.length)
             || ((byte1 = DECODE_TABLE[byte1]) == -1)
          )
        {
          throw new IllegalArgumentException(decodeString(""));
        }
        bytes[i++] = (byte)(byteCount | (byte)(byte1));
      }
    }

    return bytes;
  }

  // Decodes an obfuscated string literal
  private static String decodeString(String s) {
    char c[] = s.toCharArray();
    for(int i = 0; i < c.length; i++) {
      int mod = i % 5;
      int key;
      switch(mod) {
        case 0: {
          key = 0x6D;
        } break;
        case 1: {
          key = 0x26;
        } break;
        case 2: {
          key = 0x2E;
        } break;
        case 3: {
          key = 0x2C;
        } break;
        default: {
          key = 0x1D;
        }
      }
      c[i] = (char)(c[i] ^ key);
    }
    return new String(c);
  }
}
