package weblogic.i18n;

import java.text.MessageFormat;

import weblogic.i18n.logging.BaseTextFormatter;

public class JIntegraTextFormatter extends BaseTextFormatter {
    private Localizer l10n;

    public String logCOM783(String arg)
    {
        String fmt  = "FAILED_TO_LOAD_NATIVE_AUTH_LIBRARY";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM784(String arg)
    {
        String fmt  = "FAILED_TO_RELEASE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM785(String arg)
    {
        String fmt  = "FIELD_NOT_FOUND_IN_STRUCT_CLASS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM786(String arg)
    {
        String fmt  = "FIND_CONNECTION_POINT_FAILED_ON";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM787(String arg)
    {
        String fmt  = "FORWARD_DECLARED_ALL_TYPES_DEFINED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM788(String arg)
    {
        String fmt  = "GET_JVM_MONIKER_MESSAGE_1";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM789(String arg)
    {
        String fmt  = "GET_JVM_MONIKER_MESSAGE_2";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM790(String arg)
    {
        String fmt  = "GET_JVM_MONIKER_MESSAGE_3";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM791(String arg)
    {
        String fmt  = "GET_JVM_MONIKER_MESSAGE_4";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM792(String arg)
    {
        String fmt  = "GET_NONEXISTENT_PORT_FROM_STRING_BINDING";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM793(String arg)
    {
        String fmt  = "HOST_NAME_AND_PORT_NUMBER_MISSING";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM794(String arg)
    {
        String fmt  = "HOST_UNRECOGNIZED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM795(String arg)
    {
        String fmt  = "ICONNECTION_POINT_CONTAINER_FIND_CONNECTION_POINT_FAILED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM796(String arg)
    {
        String fmt  = "ICONNECTION_POINT_CONTAINER_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM797(String arg)
    {
        String fmt  = "ICONNECTION_POINT_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM798(String arg)
    {
        String fmt  = "IDISPATCH_GET_IDS_OF_NAMES_NAMED_PARAMETERS_NOT_SUPPORTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM799(String arg)
    {
        String fmt  = "IDISPATCH_GET_IDS_OF_NAMES_UNKNOWN_MEMBER";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM800(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_ATTEMPT_ON_INVALID_MEMID";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM801(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_ERROR_IN_RESPONSE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM802(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_FOR_AN_EVENT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM803(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_GOT_ATTEMPT_TO_INVOKE_MEMBER";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM804(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_MEMBER_NOT_FOUND";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM805(String arg)
    {
        String fmt  = "IDISPATCH_INVOKE_NO_MEMBER_WITH_ID";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM806(String arg)
    {
        String fmt  = "IENUM_CONNECTION_POINTS_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM807(String arg)
    {
        String fmt  = "IOXID_RESOLVER_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM808(String arg)
    {
        String fmt  = "IOXID_RESOLVER_NO_DUAL_STRING_ARRAY";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM809(String arg)
    {
        String fmt  = "IREM_UNKNOWN_IID_NOT_SUPPORTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM810(String arg)
    {
        String fmt  = "IREM_UNKNOWN_RECEIVED_ON_UNKNOWN_IPID";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM811(String arg)
    {
        String fmt  = "IREM_UNKNOWN_REQUEST_RECEIVED_ON_UNKNOWN_IPID";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM812(String arg)
    {
        String fmt  = "ISUPPORT_ERROR_INFO_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM813(String arg)
    {
        String fmt  = "ITYPE_INFO_METHOD_NOT_IMPLEMENTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM814(String arg)
    {
        String fmt  = "INCOMPATIBLE_VERSIONS_FOR_DISPATCH";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM815(String arg)
    {
        String fmt  = "INITIALIZE_FAILED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM816(String arg)
    {
        String fmt  = "INITIALIZING_AUTH_EXCEPTION";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM817(String arg)
    {
        String fmt  = "INSTANCIATE_CLASS_IN_UNREGISTERED_JVM";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM818(String arg)
    {
        String fmt  = "INTERFACE_DESC_EXCEPTION";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM819(String arg)
    {
        String fmt  = "INTERFACE_DESC_ERROR_RESOLVING_TARGET_CLASS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM820(String arg)
    {
        String fmt  = "INTERFACE_DESC_ERROR_RESOLVING_WRAPPER_CLASS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM821(String arg)
    {
        String fmt  = "INTERFACE_DESC_INTERNAL_ERROR";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM822(String arg)
    {
        String fmt  = "INTERFACE_IS_NULL";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM823(String arg)
    {
        String fmt  = "INTERFACE_NOT_SUPPORTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM824(String arg)
    {
        String fmt  = "INTERNAL_ERROR_ON";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM825(String arg)
    {
        String fmt  = "INTERNAL_VERSION";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM826(String arg)
    {
        String fmt  = "INVALID_LICENSE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM827(String arg)
    {
        String fmt  = "INVALID_NAME";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM828(String arg)
    {
        String fmt  = "INVALID_RESPONSE_TO_NEGOTIATE_REQUEST";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM829(String arg)
    {
        String fmt  = "INVALID_USE_OF_NULL_AUTH";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM830(String arg)
    {
        String fmt  = "INVOKE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM831(String arg)
    {
        String fmt  = "INVOKING_METHOD_ON_OBJECT_OF_TYPE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM832(String arg)
    {
        String fmt  = "IO_EXCEPTION_READING_FROM_SOCKET";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM833(String arg)
    {
        String fmt  = "IS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM834(String arg)
    {
        String fmt  = "JAVA_CLASS_NOT_SPECIFIED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM835(String arg)
    {
        String fmt  = "KEY_CANNOT_BE_SPECIFIED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM836(String arg)
    {
        String fmt  = "LICENSE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM837(String arg)
    {
        String fmt  = "LOG_IMMEDIATELY_INVALID_LOG_LEVEL";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM838(String arg)
    {
        String fmt  = "MARSHALLER_CANNOT_GET_FIELD";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM839(String arg)
    {
        String fmt  = "MARSHALLER_CANNOT_SET_FIELD";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM840(String arg)
    {
        String fmt  = "MARSHALLER_CANNOT_SET_VALUE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM841(String arg)
    {
        String fmt  = "MESSAGE_IN_CLIPBOARD";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM842(String arg)
    {
        String fmt  = "METHOD_CANNOT_USE_IN_DCOM_MODE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM843(String arg)
    {
        String fmt  = "MISMATCH_GETTING_VT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM844(String arg)
    {
        String fmt  = "MISMATCH_GETTING_VT_VARIANT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM845(String arg)
    {
        String fmt  = "MULTI_DIMENSIONAL_ARRAYS_NOT_SUPPORTED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM846(String arg)
    {
        String fmt  = "NATIVE_OBJECT_REF_VIA_IID";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM847(String arg)
    {
        String fmt  = "NBT_SESSION_REQUEST_FAILED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM848(String arg)
    {
        String fmt  = "NEGOTIATE_REQUEST_FAILED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM849(String arg)
    {
        String fmt  = "NO_AUTHENTICATION";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM850(String arg)
    {
        String fmt  = "NON_DISPATCH_METHOD_INVOKED";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM851(String arg)
    {
        String fmt  = "NON_REQUEST_PDU_RECEIVED_IN_CONNECTION_SERVER";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM852(String arg)
    {
        String fmt  = "NO_PPCP_IN_RESPONSE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM853(String arg)
    {
        String fmt  = "NO_PPCP_IN_RESPONSE_TO_ENUM_CONNECTION_POINTS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM854(String arg)
    {
        String fmt  = "NO_PPCP_IN_RESPONSE_TO_FIND_CONNECTION_POINT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM855(String arg)
    {
        String fmt  = "NO_PPCP_IN_RESPONSE_TO_FIND_CONNECTION_POINT_TEXT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM856(String arg)
    {
        String fmt  = "NO_QI_RESULT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM857(String arg)
    {
        String fmt  = "NO_QI_RESULTS_IN_RESPONSE";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM858(String arg)
    {
        String fmt  = "NO_SUCH_METHOD";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM859(String arg)
    {
        String fmt  = "NO_SUCH_PROPERTY";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM860(String arg)
    {
        String fmt  = "NOT_ENOUGH_DATA_IN_PDU";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM861(String arg)
    {
        String fmt  = "OBJECT_EXPORTER_IPID_IS";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM862(String arg)
    {
        String fmt  = "OBJECT_IS_NOT_REMOTE_OBJECT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM863(String arg)
    {
        String fmt  = "OBJECT_NOT_FOUND";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM864(String arg)
    {
        String fmt  = "OBJECT_TO_RELEASE_IS_NOT_REMOTE_OBJECT";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM865(String arg)
    {
        String fmt  = "OBJ_REF_MEOW_NOT_FOUND";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

    public String logCOM866(String arg)
    {
        String fmt  = "OBJREF_SIG_NOT_FOUND";
        String subsys    = "COM";
        Object[] args = new Object[1];
        args[0] = (Object)arg;

        String result = MessageFormat.format(l10n.get(fmt), args);
        return result;
    }

}
