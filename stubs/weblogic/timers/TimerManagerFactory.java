// Stand-in for the application server's registry of timer managers: one default timer manager.
package weblogic.timers;

public final class TimerManagerFactory
{
	private static final TimerManagerFactory factory = new TimerManagerFactory();

	private final TimerManager defaultManager = new TimerManager();

	public static TimerManagerFactory getTimerManagerFactory()
	{
		return factory;
	}

	public TimerManager getDefaultTimerManager()
	{
		return defaultManager;
	}
}
