/*
 * Adapts the COM library's executor interface to the server. One-shot requests run on the default
 * work manager. Repeated requests run at a fixed rate on the COM service's timer. The per-thread
 * context is read from, stored in and cleared in ThreadContext.
 */
package weblogic.com;

import com.lantelio.spi.CallerCredentials;
import com.lantelio.spi.Executable;
import com.lantelio.spi.Executor;

import weblogic.timers.Timer;
import weblogic.timers.TimerListener;
import weblogic.work.WorkAdapter;
import weblogic.work.WorkManagerFactory;

public class ExecutorImpl implements Executor
{
    public boolean executeOnce(Executable request, Object threadContext, CallerCredentials credentials)
    {
        // The request is wrapped together with its thread context and credentials, so they travel
        // with the work to whichever pool thread runs it.
        final COMExecuteRequest req = new COMExecuteRequest(request, threadContext, credentials);

        WorkManagerFactory.getInstance().getDefault().schedule(new WorkAdapter() {
            public void run() {
                req.execute();
            }
        });
        // Returns true as soon as the work is scheduled, without waiting for it to run.
        return true;
    }

    public void executeRepeatedly(Executable request, long repeatMillis) {
        TimerListener toExecute = new TimerListener() {
            public void timerExpired(Timer t) {
                request.execute();
            }
        };
        // The first run starts with zero delay and then repeats every repeatMillis; the timer
        // handle is not kept.
        COMService.getTimerManager().scheduleAtFixedRate(toExecute, 0, repeatMillis);
    }

    public Object getCurrentThreadContext(){
        return ThreadContext.get();
    }

    public boolean isThreadingAvailable() {
        return true;
    }

    public void setIdleThreadTimeout(long timeout) {
        COMService.setClientTimeout(timeout);
    }

    public void releaseThreadContext(Object threadContext) {
    }

    public void setCurrentThreadContext(Object obj) {
        ThreadContext.set(obj);
    }

    public void clearCurrentThreadContext() {
        ThreadContext.set(null);
    }

}
