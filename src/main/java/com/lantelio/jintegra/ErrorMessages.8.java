package com.lantelio.jintegra;

// Message texts, each resolved once through decodeString when the class is loaded.
class ErrorMessages
{
   static Class bundleClass;

   public static String ATTEMPT_TO_INVOKE_METHOD_AFTER_RELEASED = decodeString("");
   public static String ATTEMPT_TO_INVOKE_METHOD_BEFORE_VISIBLE = decodeString("");
   public static String ATTEMPT_TO_INVOKE_METHOD_ON_PROPERTY = decodeString("");
   public static String ATTEMPT_TO_INVOKE_RPC_ON_A_RELEASED_OBJ = decodeString("");
   public static String ATTEMPT_TO_INVOKE_UNSUPPORTED_IDISPATCH_METHOD = decodeString("");
   public static String ATTEMPT_TO_MARK_CONNECTION_HANDLER = decodeString("");
   public static String ATTEMPT_TO_QUERY_INTERFACE_ON_A_RELEASED_OBJ = decodeString("");
   public static String ATTEMPT_TO_RELEASE_ALL_TWICE = decodeString("");
   public static String ATTEMPT_TO_RELEASE_A_RELEASED_OBJECT = decodeString("");
   public static String ATTEMPT_TO_RELEASE_NON_EXISTENT = decodeString("");
   public static String ATTEMPT_TO_RELEASE_TOO_MANY_TIMES = decodeString("");
   public static String ATTEMPT_TO_SEND_A_REF_TO_A_RELEASED_OBJ = decodeString("");
   public static String ATTEMPT_TO_SET_NATIVE_MODE = decodeString("");
   public static String ATTEMPT_TO_UNSUBSCRIBE_FROM_UNKNOWN_LISTENER = decodeString("");
   public static String ATTEMPT_TO_USE_ACTIVEX_IN_NON_NATIVE_MODE = decodeString("");
   public static String ATTEMPT_TO_USE_CONNECTION_HANDLER_NOT_IN_USE = decodeString("");

   public static String BEFORE_AND_AFTER_OBJECT_CANNOT_BE_SPECIFIED = decodeString("");
   public static String BEFORE_OBJECT_NOT_FOUND = decodeString("");

   public static String CALL_METHOD_ON_NONEXISTANT_IPID = decodeString("");
   public static String CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_BIG_DEC = decodeString("");
   public static String CANNOT_CONVERT_FROM_COM_IDISPATCH_TO_JAVA_DATE = decodeString("");
   public static String CANNOT_CONVERT_FROM_COM_VT_TO = decodeString("");
   public static String CANNOT_CREATE_INTERNAL_LOG_FILE = decodeString("");
   public static String CANNOT_CREATE_LOG_FILE = decodeString("");
   public static String CANNOT_CREATE_VARIANT_FOR = decodeString("");
   public static String CANNOT_DISPLAY_THIS_OBJECT = decodeString("");
   public static String CANNOT_FIND_CLASS_TO_BUILD_RETURNED_ARRAY = decodeString("");
   public static String CANNOT_FIND_CONTEXT_FOR_IID = decodeString("");
   public static String CANNOT_FIND_INTERFACE_DESC_FOR_THUNK = decodeString("");
   public static String CANNOT_FIND_OBJECT_PROXY = decodeString("");
   public static String CANNOT_FIND_PROXY = decodeString("");
   public static String CANNOT_FIND_PROXY_EXCEPTION = decodeString("");
   public static String CANNOT_GENERATE_UUIDS_USING_IP_ADDRESS = decodeString("");
   public static String CANNOT_GET_JVM_VERSION_INFO = decodeString("");
   public static String CANNOT_GET_LOCAL_HOST = decodeString("");
   public static String CANNOT_GET_LOCAL_HOST_ADDRESSES = decodeString("");
   public static String CANNOT_HANDLE_COM_TYPE = decodeString("");
   public static String CANNOT_HANDLE_GETTING_VARIANT_ERROR = decodeString("");
   public static String CANNOT_HANDLE_GETTING_VARIANT_EXCEPTION = decodeString("");
   public static String CANNOT_HANDLE_MULTI_DIMENTIONAL_ARRAYS = decodeString("");
   public static String CANNOT_MAP_MEMID_TO_MEMBER = decodeString("");
   public static String CANNOT_READ_OBJREFS = decodeString("");
   public static String CANNOT_READ_OBJREFS_LOG_MESSAGE = decodeString("");
   public static String CANNOT_READ_VT = decodeString("");

   public static String CANNOT_RECEIVE_CALLS = decodeString("");
   public static String CANNOT_SEND_WITH = decodeString("");
   public static String CANNOT_SUBSCRIBE_TO_EVENTS = decodeString("");
   public static String CANNOT_USE_COM_OBJS = decodeString("");
   public static String CANNOT_USE_NATIVE_CODE_AS_INIT_FAILED = decodeString("");
   public static String CAN_ONLY_CONVERT_SINGLE_ELEMENT_STR_TO_CHARACTER = decodeString("");
   public static String CLEAR_CAUSALITY_ID_AFTER_OUTBOUND_REQUEST_TO = decodeString("");
   public static String COM_INTERFACE_NOT_SUPPORTED = decodeString("");
   public static String COM_OBJ_REFERENCE_VIA_IID = decodeString("");
   public static String COM_VERSION_NOT_INITIALIZED = decodeString("");
   public static String COM_VERSION_NOT_INITIALIZED_IN_RPC = decodeString("");
   public static String CONFIG_BANNER = decodeString("");
   public static String CONNECTION_LISTENER_REJECTED_CONNECTION = decodeString("");
   public static String CONNECTION_POINT_CONTAINER_NOT_DEFINED = decodeString("");
   public static String COOKIE_NOT_DEFINED = decodeString("");
   public static String CREATE_INSTANCE_FAILED = decodeString("");
   public static String CREATE_INSTANCE_EXCEPTION = decodeString("");
   public static String CUSTOM_OBJ_REF_RECEIVED_WITH_UNKNOWN_CLSID = decodeString("");

   public static String DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_SEND = decodeString("");
   public static String DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE = decodeString("");
   public static String DCOM_TO_REMOTE_OBJ_DISCONNECTED_IN_WAIT_FOR_RESPONSE_2 = decodeString("");
   public static String DELIBERATE_EXCEPTION = decodeString("");
   public static String DELIBERATE_EXCEPTION_TO_PRINT_STACK_TRACE = decodeString("");
   public static String DO_NOT_KNOW_HOW_TO_MARSHAL = decodeString("");

}
