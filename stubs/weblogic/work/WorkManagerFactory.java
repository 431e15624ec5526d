// Stand-in for the application server's registry of work managers: one default work manager.
package weblogic.work;

public final class WorkManagerFactory
{
	private static final WorkManagerFactory instance = new WorkManagerFactory();

	private final WorkManager defaultManager = new WorkManager();

	public static WorkManagerFactory getInstance()
	{
		return instance;
	}

	public WorkManager getDefault()
	{
		return defaultManager;
	}
}
