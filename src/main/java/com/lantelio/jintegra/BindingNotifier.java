package com.lantelio.jintegra;

/** Wakes whoever waits for the listener's string bindings. */
final class BindingNotifier
{
	/**
	 * Static synchronized takes the lock on BindingNotifier.class, which notifyAll needs; without
	 * it notifyAll throws IllegalMonitorStateException.
	 */
	static synchronized void notifyBindings()
	{
		BindingNotifier.class.notifyAll();
	}
}
