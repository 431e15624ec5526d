/*
 * Answers the COM library's property queries. Seven known names are served from COM service
 * settings or from the local COM channel. Any other name falls back to the system properties.
 */
package weblogic.com;

import com.lantelio.spi.PropertySource;

import weblogic.protocol.ServerChannelManager;

public class PropertySourceImpl implements PropertySource {

    private final static String WS_NAME="JINTEGRA_WS_NAME";
    private final static String LOG_MEMORY="JINTEGRA_LOG_MEMORY";
    private final static String NTAUTH_HOST="JINTEGRA_NTAUTH_HOST";
    private final static String NATIVE_MODE="JINTEGRA_NATIVE_MODE";
    private final static String COINIT_VALUE="JINTEGRA_COINIT_VALUE";
    private final static String PREFETCH_ENUMS="JINTEGRA_PREFETCH_ENUMS";
    private final static String IDLE_THREAD_TIMEOUT="JINTEGRA_IDLE_THREAD_TIMEOUT";

    public String getStringProperty(String name) {

        // Switching on length narrows each query to at most two candidates before the string
        // compare; for example, JINTEGRA_WS_NAME has 16 characters and lands in case 16, and both
        // names of length 20 share a case.
        switch (name.length()) {

            case 16: { // WS_NAME
                if (name.equals(PropertySourceImpl.WS_NAME)) {
                    // The workstation name is the public address of the local COM channel.
                    return ServerChannelManager.findLocalServerChannel(ProtocolHandlerDCOM.PROTOCOL_COM).getPublicAddress();
                }
                break;
            }

            case 19: { // LOG_MEMORY
                if (name.equals(PropertySourceImpl.LOG_MEMORY)) {
                    return toStr(COMService.isMemoryLoggingEnabled());
                }
                break;
            }

            case 20: { // NTAUTH_HOST NATIVE_MODE
                if (name.equals(PropertySourceImpl.NTAUTH_HOST)) {
                    return COMService.getNTAuthHost();
                } else if (name.equals(PropertySourceImpl.NATIVE_MODE)) {
                    return toStr(COMService.isNativeModeEnabled());
                }

                break;
            }

            case 21: { // COINIT_VALUE

                if (name.equals(PropertySourceImpl.COINIT_VALUE)) {
                    // Apartment-threaded mode is reported as "2"; any other mode is reported as
                    // "0".
                    if (COMService.isApartmentThreaded()){
                        return toStr(0x2);
                    }
                    else {
                        return toStr(0x0);
                    }
                }

                break;
            }

            case 23: { // PREFETCH_ENUMS
                if (name.equals(PropertySourceImpl.PREFETCH_ENUMS)) {
                    return toStr(COMService.isPrefetchEnums());
                }

                break;
            }

            case 28: { // IDLE_THREAD_TIMEOUT
                if (name.equals(PropertySourceImpl.IDLE_THREAD_TIMEOUT)) {
                  // The client timeout is rendered in decimal, so 30000 becomes "30000".
                  return toStr(COMService.getClientTimeout());
                }
                break;
            }

            default: {
                break;
            }
        }
        
        // A matched name returns directly, even when the value is null, so a system property with
        // that name is never consulted.
        return System.getProperties().getProperty(name);
    }

    private static String toStr(boolean b) {
        // False is reported as null, which reads as unset rather than as "false".
        return b ? "true" : null;
    }

    private static String toStr(long l){
        return "" + l;
    }

}
