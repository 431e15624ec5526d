/*
 * Reads configuration values from one PropertySource that Manager supplies when the class is first
 * initialized, with PropertySourceImpl passed as the implementation class. Each public accessor
 * builds a key with decodeString, sometimes adding a literal suffix, and hands it to one of the
 * private helpers. hasKey answers true for any present value. lookupInt and lookupLong parse the
 * value and return a default when it is absent or unparseable. lookupString returns whatever the
 * source gives. Nothing is cached, so every call queries the source again and sees its current
 * contents.
 */
package com.lantelio.jintegra;

import com.lantelio.spi.Manager;
import com.lantelio.spi.PropertySource;

class ConfigSettings
{
  /**
   * Shared by every accessor and set once during class initialization; each lookup in the class
   * ends in a call on this object.
   */
  private static PropertySource settings = (PropertySource) Manager.get(PropertySource.class,
                                                                        PropertySourceImpl.class);
  static Class primaryClass;
  static Class fallbackClass;

  static String readText()
  {
    return lookupString(decodeString(""));
  }

  static boolean isOptionB()
  {
    return hasKey(decodeString(""));
  }

  static boolean isOptionC()
  {
    return hasKey(decodeString(""));
  }

  static boolean isOptionD()
  {
    return hasKey(decodeString(""));
  }

  static boolean isOptionE()
  {
    return hasKey(decodeString(""));
  }

  static int readIndex()
  {
    // Returns -1 when the key is absent or its value is not a valid int.
    return lookupInt(decodeString(""), -1);
  }

  static int readLimit()
  {
    return lookupInt(decodeString(""), -1);
  }

  static long readDelay()
  {
    // Parsed as an int and then widened, so a value outside int range, such as 3000000000, fails
    // the parse and yields 0 rather than the number.
    return lookupInt(decodeString(""), 0);
  }

  static int readOffset()
  {
    return lookupInt(decodeString(""), 0);
  }

  static long readTimeoutMillis()
  {
    // The default of 300000 is five minutes when read as milliseconds; like readDelay, this goes
    // through lookupInt, so only int-range values are accepted.
    return lookupInt(decodeString("") + "JINTEGRA_IDLE_THREAD_TIMEOUT", 300000);
  }

  static String readNtAuthHost()
  {
    return lookupString(decodeString("") + "JINTEGRA_NTAUTH_HOST");
  }

  static boolean isOptionL()
  {
    return hasKey(decodeString(""));
  }

  static int readPoolSize()
  {
    // A missing or non-numeric value gives 20.
    return lookupInt(decodeString(""), 20);
  }

  static boolean isOptionN()
  {
    return hasKey(decodeString(""));
  }

  static boolean isOptionO()
  {
    return hasKey(decodeString(""));
  }

  static boolean isOptionP()
  {
    return hasKey(decodeString(""));
  }

  static boolean isOptionQ()
  {
    return hasKey(decodeString(""));
  }

  static boolean isOptionR()
  {
    return hasKey(decodeString(""));
  }

  // A port of -1 means: pick a random default above 1024.
  static int readPortOrRandom(int port)
  {
    // Math.random() is in [0,1), so the cast gives 0 to 2999 and the port lands in 1025 to 4024;
    // for example, 0.5 gives 1025 + 1500 = 2525.
    int resolved = port == -1 ? 1025 + (int) (Math.random() * 3000.0) : port;
    // A configured value under this key overrides the computed port, random or given.
    return lookupInt(decodeString("") + "readPortOrRandom", resolved);
  }

  static boolean isOptionS()
  {
    return hasKey(decodeString(""));
  }

  static String readHostName()
  {
    return lookupString(decodeString("") + "JINTEGRA_WS_NAME");
  }

  static int readMode()
  {
    return lookupInt(decodeString(""), 0);
  }

  static boolean isOptionV()
  {
    return hasKey(decodeString(""));
  }

  static boolean isOptionW()
  {
    return hasKey(decodeString(""));
  }

  static boolean isOptionX()
  {
    return hasKey(decodeString(""));
  }

  static String readLogFileName()
  {
    return lookupString(decodeString(""));
  }

  static int readLogLevel()
  {
    return lookupInt(decodeString(""), 0);
  }

  static boolean isFlagA()
  {
    return hasKey(decodeString(""));
  }

  static boolean isFlagB()
  {
    return hasKey(decodeString(""));
  }

  static boolean isFlagC()
  {
    return hasKey(decodeString(""));
  }

  static boolean isFlagD()
  {
    return hasKey(decodeString(""));
  }

  static boolean isFlagE()
  {
    return hasKey(decodeString(""));
  }

  static int readWorkers()
  {
    return lookupInt(decodeString(""), 6);
  }

  static int readFirstInt(String key)
  {
    // The caller's key is appended to the decoded prefix before the lookup.
    String value = lookupString (new StringBuffer().append(decodeString("")).append(key).toString());

    if (value!=null){
      // Parses the text before the separator's index; unlike lookupInt, there is no catch, so a
      // NumberFormatException reaches the caller.
      return Integer.parseInt(value.substring(0,value.indexOf("")));
    }

    // An absent key yields 0, not an exception.
    return 0;
  }

  static int readSecondInt(String key)
  {
    String value = lookupString (new StringBuffer().append(decodeString("")).append(key).toString());

    if(value!=null){
      // Parses the text after the separator, skipping one character past its index; parse errors
      // propagate as in readFirstInt.
      return Integer.parseInt( value.substring(value.indexOf("")+1) );
    }
    
    return 0;
  }

  static String readTextOrFallback()
  {
    String value = lookupString (decodeString(""));

    // The second key is consulted only when the first is absent; if both are absent the method
    // returns null.
    if (value==null){
      value = lookupString (decodeString(""));
    }

    return value;
  }

  static int readBuffer()
  {
    return lookupInt(decodeString(""), 0);
  }

  static boolean isOptionI()
  {
    return hasKey(decodeString(""));
  }

  static long readLogFlushInterval()
  {
    // Uses lookupLong, so the full long range parses, unlike readDelay and readTimeoutMillis.
    return lookupLong(decodeString(""), 0);
  }

  static boolean isFlagK()
  {
    return hasKey(decodeString(""));
  }

  static boolean isFlagL()
  {
    return hasKey(decodeString(""));
  }

  static boolean isFlagM()
  {
    return hasKey(decodeString(""));
  }

  static boolean isFlagN()
  {
    return hasKey(decodeString(""));
  }

  static boolean useOldUuidFormat()
  {
    return hasKey(decodeString(""));
  }

  static boolean useMainThreadGroup()
  {
    return hasKey(decodeString(""));
  }

  static int getIdleTimeoutMinutes()
  {
    return lookupInt(decodeString(""), 0);
  }

  static boolean isTraceEnabled()
  {
    return hasKey(decodeString(""));
  }

  static boolean useLegacyActivation()
  {
    return hasKey(decodeString(""));
  }

  static boolean prefetchEnumerations()
  {
    return hasKey(decodeString("") + "JINTEGRA_PREFETCH_ENUMS");
  }

  static boolean isMemoryLoggingEnabled()
  {
    return hasKey(decodeString("") + "JINTEGRA_LOG_MEMORY");
  }

  static boolean isNativeMode()
  {
    // The key is a plain literal with no decoded prefix, unlike the neighbouring accessors.
    return hasKey("JINTEGRA_NATIVE_MODE");
  }

  static boolean isTimestampedLogFile()
  {
    return hasKey(decodeString(""));
  }

  private static String lookupString(String key)
  {
    // A null result is what every caller treats as an absent setting.
    return settings.getStringProperty(key);
  }

  private static int lookupInt(String key, int fallback)
  {
    // Catching Throwable means a value such as "abc" or "12.5", or any failure inside the property
    // source, returns the fallback instead of propagating.
    try
    {
      String value = lookupString(key);
      return value != null ? Integer.parseInt(value) : fallback;
    }
    catch(Throwable ex)
    {
      return fallback;
    }
  }

  private static long lookupLong(String key, long fallback)
  {
    // Same contract as lookupInt but parses with Long.parseLong, so values beyond int range are
    // kept.
    try
    {
      String value = lookupString(key);
      return value != null ? Long.parseLong(value) : fallback;
    }
    catch(Throwable ex)
    {
      return fallback;
    }
  }

  private static boolean hasKey(String key)
  {
    // Presence alone counts, so a value of "false" or "0" still makes the option true.
    return lookupString(key) != null;
  }

  static Class loadClass(String name)
  {
    try
    {
      // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
      // callers need no throws clause.
      return Class.forName( name );
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  // Decodes a string stored with a rotating five-value XOR key.
  private static String decodeString(String s)
  {
    // toCharArray returns a new array, so the caller's string is never modified.
    char[] chars = s.toCharArray();

    int count = chars.length;

    for(int i=0; i<count; i++)
    {
      int xorKey;
      // Cases 0 to 3 are listed explicitly; the default branch handles index remainder 4.
      switch(i%5)
      {
        default: xorKey=48; break;
        case 0: xorKey=39; break;
        case 1: xorKey=49; break;
        case 2: xorKey=109; break;
        case 3: xorKey=117; break;
      }
      chars[i]=(char)(chars[i]^xorKey);
    }

    return new String(chars);
  }
}
