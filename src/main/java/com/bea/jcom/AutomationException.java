package com.bea.jcom;

/**
 * Subclass of {@link com.lantelio.jintegra.AutomationException}.
 */
public class AutomationException extends com.lantelio.jintegra.AutomationException {

    AutomationException(long code, String source, String description) {
        super(code, source, description);
    }

    AutomationException(Throwable t) {
        super(t);
    }
}
