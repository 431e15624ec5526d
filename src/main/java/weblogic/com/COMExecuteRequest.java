package weblogic.com;

import com.lantelio.spi.CallerCredentials;
import com.lantelio.spi.Executable;

/** A piece of the bridge's work, run on a server thread in the COM thread context it was handed. */
final class COMExecuteRequest {

    private final Executable request;
    private final Object threadContext;

    COMExecuteRequest(Executable request, Object threadContext, CallerCredentials credentials) {
        this.request = request;
        this.threadContext = threadContext;
    }

    void execute() {
        // Set before the work runs, so that ThreadContext.get inside it sees this request's
        // context.
        ThreadContext.set(threadContext);
        try {
            request.execute();
        } finally {
            ThreadContext.set(null);
        }
    }
}
