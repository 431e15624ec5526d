package com.lantelio.jintegra;

/**
 * Holds error message strings, one field per error code or error name.
 */
class ErrorMessages {

  static Class bundleClass;

  public static String _0X80010113L = decodeString("");
  public static String _0X80010114L = decodeString("");
  public static String _0X80010115L = decodeString("");
  public static String _0X80010116L = decodeString("");
  public static String _0X80010117L = decodeString("");
  public static String _0X80010118L = decodeString("");
  public static String _0X80010119L = decodeString("");
  public static String _0X8001011AL = decodeString("");
  public static String _0X8001011BL = decodeString("");
  public static String _0X8001011CL = decodeString("");
  public static String _0X8001011DL = decodeString("");
  public static String _0X8001FFFFL = decodeString("");
  public static String _0X80090001L = decodeString("");
  public static String _0X80090002L = decodeString("");
  public static String _0X80090003L = decodeString("");
  public static String _0X80090004L = decodeString("");
  public static String _0X80090005L = decodeString("");
  public static String _0X80090006L = decodeString("");
  public static String _0X80090007L = decodeString("");
  public static String _0X80090008L = decodeString("");
  public static String _0X80090009L = decodeString("");
  public static String _0X8009000AL = decodeString("");
  public static String _0X8009000BL = decodeString("");
  public static String _0X8009000CL = decodeString("");
  public static String _0X8009000DL = decodeString("");
  public static String _0X8009000EL = decodeString("");
  public static String _0X8009000FL = decodeString("");
  public static String _0X80090010L = decodeString("");
  public static String _0X80090011L = decodeString("");
  public static String _0X80090012L = decodeString("");
  public static String _0X80090013L = decodeString("");
  public static String _0X80090014L = decodeString("");
  public static String _0X80090015L = decodeString("");
  public static String _0X80090016L = decodeString("");
  public static String _0X80090017L = decodeString("");
  public static String _0X80090018L = decodeString("");
  public static String _0X80090019L = decodeString("");
  public static String _0X8009001AL = decodeString("");
  public static String _0X8009001BL = decodeString("");
  public static String _0X8009001CL = decodeString("");
  public static String _0X8009001DL = decodeString("");
  public static String _0X8009001EL = decodeString("");
  public static String _0X8009001FL = decodeString("");
  public static String _0X80090020L = decodeString("");
  public static String _0X80090021L = decodeString("");
  public static String _0X800B0001L = decodeString("");
  public static String _0X800B0002L = decodeString("");
  public static String _0X800B0003L = decodeString("");
  public static String _0X800B0004L = decodeString("");
  public static String _0X800B0005L = decodeString("");
  public static String _0X800B0006L = decodeString("");
  public static String _0X800B0007L = decodeString("");
  public static String _0X800B0008L = decodeString("");
  public static String _0X800B0009L = decodeString("");
  public static String _0X800B000AL = decodeString("");
  public static String _0X800B000BL = decodeString("");
  public static String _0X800B0100L = decodeString("");
  public static String _0X800B0101L = decodeString("");
  public static String _0X800B0102L = decodeString("");
  public static String _0X800B0103L = decodeString("");
  public static String _0X800B0104L = decodeString("");
  public static String _0X800B0105L = decodeString("");
  public static String _0X800B0106L = decodeString("");
  public static String _0X800B0107L = decodeString("");
  public static String _0X800B0108L = decodeString("");
  public static String _0X800B0109L = decodeString("");
  public static String _0X800B010AL = decodeString("");

  public static String ADVISE_ON_AND_GAVE_EXCEPTION = decodeString("");

  public static String AFTER_OBJECT_NOT_FOUND = decodeString("");

  public static String ALL_LOCAL_PORTS_ARE_IN_USE = decodeString("");

  public static String ARGUMENT_NOT_COM_OBJECT = decodeString("");

  public static String ARGUMENT_NOT_REMOTE_OBJECT = decodeString("");

  public static String ARRAYS_OF_TYPE_NOT_SUPPORTED = decodeString("");

  public static String ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR = decodeString("");

  public static String ARRAYS_WITH_MORE_THAN_TWO_DIMENSIONS_NOT_SUPPORTED = decodeString("");

  public static String ATTEMPT_TO_CONSTRUCT_ARRAY_FROM_NON_ARRAY = decodeString("");

  public static String ATTEMPT_TO_CONSTRUCT_VARIANT_ERROR = decodeString("");

  public static String ATTEMPT_TO_CONSTRUCT_VARIANT_EXCEPTION = decodeString("");

  public static String ATTEMPT_TO_CONVERT_DISPATCH_TO = decodeString("");

  public static String ATTEMPT_TO_GET_REF_ON_A_RELEASED_OBJ = decodeString("");

  public static String ATTEMPT_TO_INVOKE_METHOD_AFTER_ALL_OBJS_RELEASED = decodeString("");

}
