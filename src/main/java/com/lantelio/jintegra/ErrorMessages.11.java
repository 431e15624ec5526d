package com.lantelio.jintegra;

import com.lantelio.spi.Translate;

class ErrorMessages {

	public static String INTERNAL_ERROR_TRANSLATING = decodeString("");
	public static String RESPONSE_STATUS_NOT_OK = decodeString("");
	public static String RPC_BIND_ERROR = decodeString("");
	public static String RPC_BIND_PROTOCOL_ERROR = decodeString("");
	public static String RPC_CONNECTION_HANDLER_SEND_FAILED = decodeString("");
	public static String RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED = decodeString("");
	public static String RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED_UNEXPECTED = decodeString("");
	public static String RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_2_FAILED = decodeString("");
	public static String RPC_EXPECTED_BIND_BUT_GOT = decodeString("");
	public static String RPC_FAULT_RECEIVED = decodeString("");
	public static String RPC_PROTOCOL_ERROR = decodeString("");
	public static String SANITY_CHECK_ON_AUTH_TYPE_FAILED = decodeString("");
	public static String SECURITY_EXCEPTION_OPENING_SOCKET = decodeString("");
	public static String SECURITY_EXCEPTION_WHILE_TRYING_TO_LISTEN_ON_A_PORT = decodeString("");
	public static String SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR = decodeString("");
	public static String SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_EXCEPTION = decodeString("");
	public static String SIZE_EXCEEDED_COM_DECIMALS_MAX_SIZE = decodeString("");
	public static String STRUCTURE_NULL_ON_SECOND_PASS = decodeString("");
	public static String TARGET_NOT_INTERFACE_DESC_TARGET_CLASS = decodeString("");
	public static String TERMINATING_WITH_EXCEPTION = decodeString("");
	public static String THREW_NULL_POINTER_EXCEPTION = decodeString("");
	public static String THREW_NULL_POINTER_EXCEPTION_WAIT_AND_RETRY = decodeString("");
	public static String TKIND_NOT_SUPPORTED = decodeString("");
	public static String TOO_MANY_DIMENSIONS = decodeString("");
	public static String TOO_MANY_SECURITY_BINDINGS = decodeString("");
	public static String TOO_MANY_STRING_BINDINGS = decodeString("");
	public static String TRACK_OBJECTS_IN_CURRENT_THREAD_NOT_CALLED = decodeString("");
	public static String TWO_DIMENSIONAL_ARRAYS_OF_TYPE_NOT_SUPPORTED = decodeString("");
	public static String UNABLE_TO_CREATE_LOG_FILE = decodeString("");
	public static String UNABLE_TO_ESTABLISH_PURE_AUTH = decodeString("");
	public static String UNABLE_TO_ESTABLISH_RPC_CONNECTION = decodeString("");
	public static String UNABLE_TO_ESTABLISH_RPC_CONNECTION_TO_DCOM_SCM = decodeString("");
	public static String UNABLE_TO_RECEIVE_CALLS = decodeString("");
	public static String UNADVISE_ON_AND_GAVE_ERROR = decodeString("");
	public static String UNCLAIMED_POINTER_IDS = decodeString("");
	public static String UNEXPECTED = decodeString("");
	public static String UNEXPECTED_ERROR_AT_STAGE = decodeString("");
	public static String UNEXPECTED_ERROR_INVOKING = decodeString("");
	public static String UNEXPECTED_IO_EXCEPTION_WHILE_HANDLING_A_REQUEST = decodeString("");
	public static String UNEXPECTED_INVOKING = decodeString("");
	public static String UNEXPECTED_MESSAGE_TYPE_IN_SPDU = decodeString("");
	public static String UNEXPECTED_USING = decodeString("");
	public static String UNEXPECTED_USING_AND_CHECK_IF_COMPILED = decodeString("");
	public static String UNHANDLED_ENUM_CONNECTION_POINTS_CALL = decodeString("");
	public static String UNIMPLEMENTED = decodeString("");
	public static String UNIMPLEMENTED_INVOCATION = decodeString("");
	public static String UNKNOWN_ALIGNMENT_FOR = decodeString("");
	public static String UNKNOWN_COM_INTERFACE = decodeString("");
	public static String UNKNOWN_STRUCT_CLASS = decodeString("");
	public static String UNKNOWN_STRUCT_UUID = decodeString("");
	public static String UNREFERENCED_NOTIFIER_CHECKER_HAS_DIED = decodeString("");
	public static String UNREFERENCED_NOTIFIER_GOT_EXCEPTION = decodeString("");
	public static String VARIANT_NOT_SUPPORTED = decodeString("");
	public static String VARIANT_NOT_SUPPORTED_FOR_PARAMETER = decodeString("");
	public static String WRAPPER_AROUND = decodeString("");

	public static String EXECUTOR_UNEXPECTED_ERROR = decodeString("");

  static Class bundleClass;
  static Class managerClass;

  private static Translate translator =
    (Translate) com.lantelio.spi.Manager.get(bundleClass!=null?bundleClass: (bundleClass = loadClass(decodeString(""))),
      managerClass!=null?managerClass: (managerClass = loadClass(decodeString(""))));

  // Replaces every message field with its translated text when a translator is available.
  static {
    if (translator !=null) {
      try {
        for (java.lang.reflect.Field f : (bundleClass!=null?bundleClass: (bundleClass = loadClass(decodeString("")))).getDeclaredFields()) {
          String name = f.getName();
          Object object = f.get(null);
          if (object instanceof String) {
            f.set(null, translator.textOf(name, (String)object));
          }
        }
      } catch (Exception ex) {
        throw new RuntimeException(INTERNAL_ERROR_TRANSLATING+ex);
      }
    }
  }

  public static String translate(String message, Object object) {
    try {
      return java.text.MessageFormat.format(message, new Object[] {object});
    } catch (Exception e) {
      return java.text.MessageFormat.format(message, new Object[] {""});
    }
  }

  public static String translate(String message, boolean p) {
    return java.text.MessageFormat.format(message, new Object[] {new Boolean(p)});
  }

  public static String translate(String message, int p) {
    return java.text.MessageFormat.format(message, new Object[] {new Integer(p)});
  }

  public static String translate(String message, int p1, int p2) {
    return java.text.MessageFormat.format(message,
        new Object[] {new Integer(p1), new Integer(p2)});
  }

  public static String translate(String message, Object p1, Object p2) {
    return java.text.MessageFormat.format(message, new Object[] {p1, p2});
  }

  public static String translate(String message, Object[] p) {
    return java.text.MessageFormat.format(message, p);
  }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch  (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

    // XORs each character with a repeating five-value key.
    private static String decodeString(String s) {
        char [] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++)  {
            int key;
            switch (i%5) {
                case 0: key = 'W'; break;
                case 1: key = 'd'; break;
                case 2: key = ','; break;
                case 3: key = 127; break;
                default: key = 'Z'; break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars);
    }
}
