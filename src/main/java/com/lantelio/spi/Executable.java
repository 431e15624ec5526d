package com.lantelio.spi;

/** A unit of work handed to the {@link Executor}. */
public interface Executable
{
	/**
	 * This runs on a thread the Executor chooses.
	 */
	void execute();
}
