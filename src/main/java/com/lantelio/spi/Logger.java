package com.lantelio.spi;

import java.io.PrintStream;

/** Sink of the runtime's log. */
public interface Logger
{
	void suggestOutput(PrintStream out);

	/**
	 * This writes one message at a severity; flush pushes out anything buffered.
	 */
	void println(int severity, String message);

	void flush();
}
