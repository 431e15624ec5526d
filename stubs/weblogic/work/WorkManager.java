// Stand-in for the application server's work manager: it runs each piece of work on a pooled daemon thread.
package weblogic.work;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkManager
{
	private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r);
		t.setDaemon(true);
		return t;
	});

	public void schedule(Runnable work)
	{
		threads.execute(work);
	}
}
