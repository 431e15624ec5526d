package weblogic.com;

import com.lantelio.spi.Logger;

import java.io.PrintStream;

public final class LoggerImpl
        implements Logger {

    private static final int SILENT  = 0;
    private static final int ERROR   = 1;
    private static final int BRIEF   = 2;
    private static final int VERBOSE = 3;

    /**
     * 17 characters, the length of the prefix every message is assumed to start with.
     */
    private static final int TIMESTAMP_LENGTH  = "09/07/01 14:57:05".length();


    // Output is not redirected; COM messages are written to the COM log.
    public void suggestOutput(PrintStream out) {
    }


    /**
     * Only ERROR always reaches the log; BRIEF and VERBOSE are written only when verbose logging
     * is on.
     */
    public void println(int severity, String message) {
        message = stripTimestamp(message);
        // Messages no longer than the timestamp become empty after stripping and are dropped here.
        if (message == null || message.trim().length() == 0){
            return; // this is ok to ignore
        }

        severity = adjustSeverity(severity, message);

        switch(severity) {
            case ERROR: {
                COMLogger.logError(message);
                break;
            }

            case BRIEF: {
                if (COMService.isVerboseLoggingEnabled()){
                    COMLogger.logInfo(message);
                }
                break;
            }

            case SILENT:
            case VERBOSE:
            default: {
                if (COMService.isVerboseLoggingEnabled()){
                    COMLogger.logDebug(message);
                }
                break;
            }
        }
    }

    public void flush() {
    }

    private String stripTimestamp(String message) {
        // Shorter messages are clamped to an empty string instead of throwing.
        return message == null ? null : message.substring(Math.min(message.length(), LoggerImpl.TIMESTAMP_LENGTH));
    }

    /**
     * Matching is by message prefix and overrides the severity the caller passed in.
     */
    private int adjustSeverity(int severity, String message) {
        if (message.startsWith("Interface for")){
        
            // Demote to BRIEF to keep the log quiet.
            return BRIEF;

        } else if (message.startsWith("IRemUnknown::RemQueryInterface. Object with ipid")){

            // Demote to BRIEF to keep the log quiet.
            return BRIEF;

        } else if (message.startsWith("IOXIDResolver::ComplexPing request received on unknown set id:")){

            // Demote to BRIEF to keep the log quiet.
            return BRIEF;

        } else if (message.startsWith("Export of object:")){
            // raise export messages to ERROR level
            return ERROR;
        } else {
            return severity;
        }
    }
}
