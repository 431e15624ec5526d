package weblogic.com;

import com.lantelio.jintegra.Jvm;
import com.lantelio.jintegra.ProxyRegistry;
import com.lantelio.spi.Executor;
import com.lantelio.spi.License;
import com.lantelio.spi.Logger;
import com.lantelio.spi.Manager;
import com.lantelio.spi.PDUManager;
import com.lantelio.spi.PropertySource;
import com.lantelio.spi.Translate;

import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;
import weblogic.timers.TimerManager;
import weblogic.timers.TimerManagerFactory;

/**
 * The COM service of the server. It holds the COM settings (the system
 * properties weblogic.com.&lt;setting&gt;), the timers and the localizer of
 * the COM messages; starting it hands the bridge's services to the server
 * and lets DCOM in on the server's port.
 */
public final class COMService {

    private static final String SETTING_PREFIX = "weblogic.com.";

    private static TimerManager timerManager;
    private static Localizer localizer;
    private static long clientTimeout;
    private static ExportHelper exportHelper;

    /** The name under which the server's JVM is registered with the bridge. */
    private static final String JVM_NAME = "COM";

    /**
     * Synchronized with stop. It may run again after stop: the services are set anew, but the JVM
     * is registered and the export checker installed only on the first start.
     */
    public static synchronized void start() {
        timerManager = TimerManagerFactory.getTimerManagerFactory().getDefaultTimerManager();
        localizer = L10nLookup.getLocalizer(Locale.getDefault(), "weblogic.i18n.JIntegraTextLocalizer",
                                            COMService.class.getClassLoader());

        // The services go in before DCOM is enabled below, so no call over the server's port
        // arrives ahead of them.
        Manager.set(Executor.class, ExecutorImpl.class);
        Manager.set(Logger.class, LoggerImpl.class);
        Manager.set(PDUManager.class, PDUManagerImpl.class);
        Manager.set(PropertySource.class, PropertySourceImpl.class);
        Manager.set(Translate.class, TranslateImpl.class);
        Manager.set(License.class, LicenseImpl.class);
        if (exportHelper == null) {
            exportHelper = new ExportHelper();
            Jvm.register(JVM_NAME, exportHelper);
            ProxyRegistry.setExportChecker(exportHelper);
        }

        // The last step: only from here can DCOM clients reach the server's port.
        MuxableSocketDCOM.enable();
    }

    public static synchronized void stop() {
        // Only shuts DCOM out. The registration, the services, the timer manager and the localizer
        // stay as start left them.
        MuxableSocketDCOM.disable();
    }

    /**
     * Null before the first start, as is the localizer.
     */
    static TimerManager getTimerManager() {
        return timerManager;
    }

    static Localizer getLocalizer() {
        return localizer;
    }

    /**
     * 0 until setClientTimeout is called; it is not read from a weblogic.com property.
     */
    static long getClientTimeout() {
        return clientTimeout;
    }

    static void setClientTimeout(long timeout) {
        clientTimeout = timeout;
    }

    /**
     * Read at each call from weblogic.com.NTAuthHost; null when that property is unset.
     */
    static String getNTAuthHost() {
        return System.getProperty(SETTING_PREFIX + "NTAuthHost");
    }

    /**
     * These flags are read at each call, so a changed property counts from the next read. Each is
     * true only for the value "true" in any case, and false when unset.
     */
    static boolean isVerboseLoggingEnabled() {
        return Boolean.getBoolean(SETTING_PREFIX + "VerboseLoggingEnabled");
    }

    static boolean isMemoryLoggingEnabled() {
        return Boolean.getBoolean(SETTING_PREFIX + "MemoryLoggingEnabled");
    }

    static boolean isNativeModeEnabled() {
        return Boolean.getBoolean(SETTING_PREFIX + "NativeModeEnabled");
    }

    static boolean isApartmentThreaded() {
        return Boolean.getBoolean(SETTING_PREFIX + "ApartmentThreaded");
    }

    static boolean isPrefetchEnums() {
        return Boolean.getBoolean(SETTING_PREFIX + "PrefetchEnums");
    }
}
