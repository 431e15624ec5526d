// Stand-in for the application server's timer manager: timers on a scheduled daemon thread.
package weblogic.timers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimerManager
{
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r);
		t.setDaemon(true);
		return t;
	});

	public Timer scheduleAtFixedRate(final TimerListener listener, long delay, long period)
	{
		final Timer timer = new Timer()
		{
		};
		scheduler.scheduleAtFixedRate(() -> listener.timerExpired(timer), delay, period, TimeUnit.MILLISECONDS);
		return timer;
	}
}
