package weblogic.com;

import java.util.logging.Logger;

/** The COM messages in the server's log. */
final class COMLogger {

    private static final Logger log = Logger.getLogger("COM");

    static void logError(String message) {
        log.severe(message);
    }

    static void logInfo(String message) {
        log.info(message);
    }

    static void logDebug(String message) {
        // FINE is below INFO, the level the default logging configuration shows, so these lines
        // are dropped unless the COM logger is set lower.
        log.fine(message);
    }
}
