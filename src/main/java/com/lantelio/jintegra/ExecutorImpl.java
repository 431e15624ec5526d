/*
 * Runs submitted work on pooled worker threads. executeOnce reuses the worker that went idle most
 * recently, or starts a new one, while executeRepeatedly starts a fresh worker on each call.
 * Workers report back through workerIdle and workerFinished, and every access to the shared idle
 * list is synchronized on it.
 */
package com.lantelio.jintegra;

import java.util.Vector;

import com.lantelio.spi.CallerCredentials;
import com.lantelio.spi.Executable;
import com.lantelio.spi.Executor;

/** The runtime's own thread pool: idle workers take new work, and end after the idle timeout. */
public class ExecutorImpl implements Executor
{
	private final Vector idle = new Vector();
	/**
	 * This is the starting value. It is passed to each worker when the worker is built, so a later
	 * setIdleThreadTimeout reaches only workers started after it.
	 */
	private long idleTimeout = ConfigSettings.readTimeoutMillis();
	/**
	 * Each thread sees only the context it set itself. Clearing it stores null.
	 */
	private final ThreadLocal context = new ThreadLocal();

	public boolean executeOnce(Executable request, Object threadContext, CallerCredentials credentials)
	{
		if (credentials != null && !credentials.isCallerAuthenticated())
		{
			// the domain controller refused the caller's login: the call is rejected
			return false;
		}
		ExecutorWorker worker = null;
		// The pop happens under the lock so two callers never take the same worker. Submitting
		// happens outside the lock.
		synchronized (idle)
		{
			if (!idle.isEmpty())
			{
				// Taking the last element returns the worker that workerIdle appended most
				// recently.
				worker = (ExecutorWorker) idle.remove(idle.size() - 1);
			}
		}
		// This also covers an empty pool, so a call never waits for a worker.
		if (worker == null)
		{
			worker = start();
		}
		worker.submit(request, credentials);
		return true;
	}

	public void executeRepeatedly(Executable request, long repeatMillis)
	{
		start().submitRepeating(request, repeatMillis, null);
	}

	private ExecutorWorker start()
	{
		ExecutorWorker worker = new ExecutorWorker(idleTimeout, this, true);
		worker.setDaemon(worker.daemon);
		worker.start();
		return worker;
	}

	void workerIdle(ExecutorWorker worker)
	{
		// Only workers whose repeatDelay is -1 go back into the pool. A repeating worker is never
		// handed out by executeOnce.
		if (worker.repeatDelay == -1)
		{
			synchronized (idle)
			{
				idle.addElement(worker);
			}
		}
	}

	void workerFinished(ExecutorWorker worker)
	{
		// If the worker is not in the list, removeElement does nothing.
		synchronized (idle)
		{
			idle.removeElement(worker);
		}
	}

	public Object getCurrentThreadContext()
	{
		return context.get();
	}

	public boolean isThreadingAvailable()
	{
		return true;
	}

	public void setIdleThreadTimeout(long timeout)
	{
		idleTimeout = timeout;
	}

	public void releaseThreadContext(Object threadContext)
	{
	}

	public void setCurrentThreadContext(Object threadContext)
	{
		context.set(threadContext);
	}

	public void clearCurrentThreadContext()
	{
		context.set(null);
	}
}
