package weblogic.i18n;

import java.text.MessageFormat;

import weblogic.i18n.logging.BaseTextFormatter;

/**
 *
 * <p>This class is used to format the log messages for the "com" subsystem.</p>
 *
 */

public class JIntegraTextFormatter extends BaseTextFormatter {

    private Localizer l10n;

        public String logCOM867(String arg0) {
        String MsgID = "PARAMETER_IS_NULL";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM868(String arg0) {
        String MsgID = "PARAMETER_MUST_BE_ONE_ELEMENT_ARRAY";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM869(String arg0) {
        String MsgID = "PARAMETER_MUST_BE_SINGLE_ELEMENT_ARRAY";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM870(String arg0) {
        String MsgID = "PARAMETER_NOT_A_NUMBER";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM871(String arg0) {
        String MsgID = "PARAMETER_SHOULD_NOT_BE_NULL";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM872(String arg0) {
        String MsgID = "PASSING_VARIANTS_BY_REF_NOT_SUPPORTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM873(String arg0) {
        String MsgID = "PASSING_VARIANTS_BY_REF_NOT_SUPPORTED_WITH_VT";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM874(String arg0) {
        String MsgID = "PDU_FRAGMENT_SMALLER_THAN_STANDARD_RPC_HEADER";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM875(String arg0) {
        String MsgID = "PDU_HEADER_LARGER_THAN_BODY";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM876(String arg0) {
        String MsgID = "PING_CHECKER_HAS_DIED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM877(String arg0) {
        String MsgID = "PRODUCT_NAME";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM878(String arg0) {
        String MsgID = "PRODUCT_VERSION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM879(String arg0) {
        String MsgID = "PRODUCT_VERSION_IS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM880(String arg0) {
        String MsgID = "PROXY_NOT_FOUND_OR_NOT_CREATED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM881(String arg0) {
        String MsgID = "RECEIVED_ORPC_REQUEST_ON_UNKNOWN_IPID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM882(String arg0) {
        String MsgID = "RECEIVED_A_REQUEST_WITH_NO_IPID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM883(String arg0) {
        String MsgID = "RECEIVED_ATTEMPT_TO_INVOKE_IREM_UNKNOWN_METHOD";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM884(String arg0) {
        String MsgID = "RECEIVED_ON";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM885(String arg0) {
        String MsgID = "REDUCED_LOGGING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM886(String arg0) {
        String MsgID = "RELEASER_GOT_EXCEPTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM887(String arg0) {
        String MsgID = "REM_OBJECT_EXPORTER_TO_STRING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM888(String arg0) {
        String MsgID = "REMOTE_COM_OBJECT_NOT_SUPPORT_ICONNECTION_POINT_CONTAINER";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM889(String arg0) {
        String MsgID = "REM_OXID_RESOLVER_TO_STRING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM890(String arg0) {
        String MsgID = "REQUEST_HANDLER_THREAD_CREATED_FOR_CID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM891(String arg0) {
        String MsgID = "REQUEST_RECEIVED_FOR_UNKNOWN_OXID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM892(String arg0) {
        String MsgID = "REQUEST_RECEIVED_ON_UNKNOWN_SET";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM893(String arg0) {
        String MsgID = "REQUEST_RECEIVED_ON_UNKNOWN_SET_CREATING_IT";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM894(String arg0) {
        String MsgID = "RESPONSE_FROM_REM_QUERY_INTERFACE_FOR_IID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM895(String arg0) {
        String MsgID = "RESPONSE_LENGTH_WAS_NOT_ONE";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM896(String arg0) {
        String MsgID = "RESPONSE_STATUS_NOT_OK";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM897(String arg0) {
        String MsgID = "RPC_BIND_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM898(String arg0) {
        String MsgID = "RPC_BIND_PROTOCOL_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM899(String arg0) {
        String MsgID = "RPC_CONNECTION_HANDLER_SEND_FAILED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM900(String arg0) {
        String MsgID = "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM901(String arg0) {
        String MsgID = "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_FAILED_UNEXPECTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM902(String arg0) {
        String MsgID = "RPC_CONNECTION_HANDLER_WAIT_FOR_RESPONSE_2_FAILED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM903(String arg0) {
        String MsgID = "RPC_EXPECTED_BIND_BUT_GOT";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM904(String arg0) {
        String MsgID = "RPC_FAULT_RECEIVED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM905(String arg0) {
        String MsgID = "RPC_PROTOCOL_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM906(String arg0) {
        String MsgID = "SANITY_CHECK_ON_AUTH_TYPE_FAILED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM907(String arg0) {
        String MsgID = "SECURITY_EXCEPTION_OPENING_SOCKET";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM908(String arg0) {
        String MsgID = "SECURITY_EXCEPTION_WHILE_TRYING_TO_LISTEN_ON_A_PORT";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM909(String arg0) {
        String MsgID = "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM910(String arg0) {
        String MsgID = "SENDING_ARRAYS_OF_TYPE_NOT_SUPPORTED_EXCEPTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM911(String arg0) {
        String MsgID = "SIZE_EXCEEDED_COM_DECIMALS_MAX_SIZE";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM912(String arg0) {
        String MsgID = "STRUCTURE_NULL_ON_SECOND_PASS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM913(String arg0) {
        String MsgID = "TARGET_NOT_INTERFACE_DESC_TARGET_CLASS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM914(String arg0) {
        String MsgID = "TERMINATING_WITH_EXCEPTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM915(String arg0) {
        String MsgID = "THREW_NULL_POINTER_EXCEPTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM916(String arg0) {
        String MsgID = "THREW_NULL_POINTER_EXCEPTION_WAIT_AND_RETRY";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM917(String arg0) {
        String MsgID = "TKIND_NOT_SUPPORTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM918(String arg0) {
        String MsgID = "TOO_MANY_DIMENSIONS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM919(String arg0) {
        String MsgID = "TOO_MANY_SECURITY_BINDINGS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM920(String arg0) {
        String MsgID = "TOO_MANY_STRING_BINDINGS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM921(String arg0) {
        String MsgID = "TRACK_OBJECTS_IN_CURRENT_THREAD_NOT_CALLED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM922(String arg0) {
        String MsgID = "TWO_DIMENSIONAL_ARRAYS_OF_TYPE_NOT_SUPPORTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM923(String arg0) {
        String MsgID = "UNABLE_TO_CREATE_LOG_FILE";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM924(String arg0) {
        String MsgID = "UNABLE_TO_ESTABLISH_PURE_AUTH";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM925(String arg0) {
        String MsgID = "UNABLE_TO_ESTABLISH_RPC_CONNECTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM926(String arg0) {
        String MsgID = "UNABLE_TO_ESTABLISH_RPC_CONNECTION_TO_DCOM_SCM";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM927(String arg0) {
        String MsgID = "UNABLE_TO_RECEIVE_CALLS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM928(String arg0) {
        String MsgID = "UNADVISE_ON_AND_GAVE_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM929(String arg0) {
        String MsgID = "UNCLAIMED_POINTER_IDS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM930(String arg0) {
        String MsgID = "UNEXPECTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM931(String arg0) {
        String MsgID = "UNEXPECTED_ERROR_AT_STAGE";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM932(String arg0) {
        String MsgID = "UNEXPECTED_ERROR_INVOKING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM933(String arg0) {
        String MsgID = "UNEXPECTED_IO_EXCEPTION_WHILE_HANDLING_A_REQUEST";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM934(String arg0) {
        String MsgID = "UNEXPECTED_INVOKING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM935(String arg0) {
        String MsgID = "UNEXPECTED_MESSAGE_TYPE_IN_SPDU";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM936(String arg0) {
        String MsgID = "UNEXPECTED_USING";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM937(String arg0) {
        String MsgID = "UNEXPECTED_USING_AND_CHECK_IF_COMPILED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM938(String arg0) {
        String MsgID = "UNHANDLED_ENUM_CONNECTION_POINTS_CALL";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM939(String arg0) {
        String MsgID = "UNIMPLEMENTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM940(String arg0) {
        String MsgID = "UNIMPLEMENTED_INVOCATION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM941(String arg0) {
        String MsgID = "UNKNOWN_ALIGNMENT_FOR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM942(String arg0) {
        String MsgID = "UNKNOWN_COM_INTERFACE";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM943(String arg0) {
        String MsgID = "UNKNOWN_STRUCT_CLASS";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM944(String arg0) {
        String MsgID = "UNKNOWN_STRUCT_UUID";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM945(String arg0) {
        String MsgID = "UNREFERENCED_NOTIFIER_CHECKER_HAS_DIED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM946(String arg0) {
        String MsgID = "UNREFERENCED_NOTIFIER_GOT_EXCEPTION";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM947(String arg0) {
        String MsgID = "VARIANT_NOT_SUPPORTED";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM948(String arg0) {
        String MsgID = "VARIANT_NOT_SUPPORTED_FOR_PARAMETER";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM949(String arg0) {
        String MsgID = "WRAPPER_AROUND";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }

        public String logCOM950(String arg0) {
        String MsgID = "EXECUTOR_UNEXPECTED_ERROR";
        String subsystem = "COM";
        Object args[] = {arg0};
        String MsgText = MessageFormat.format(l10n.get(MsgID), args);
        return MsgText;
    }
}
