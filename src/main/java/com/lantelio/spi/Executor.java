package com.lantelio.spi;

/** Runs the runtime's work on threads. */
public interface Executor
{
	/**
	 * The request runs once under the given thread context and caller credentials.
	 */
	boolean executeOnce(Executable request, Object threadContext, CallerCredentials credentials);

	/**
	 * The request runs again every repeatMillis milliseconds.
	 */
	void executeRepeatedly(Executable request, long repeatMillis);

	Object getCurrentThreadContext();

	boolean isThreadingAvailable();

	void setIdleThreadTimeout(long timeout);

	void releaseThreadContext(Object threadContext);

	void setCurrentThreadContext(Object threadContext);

	void clearCurrentThreadContext();
}
