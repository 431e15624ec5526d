package com.lantelio.jintegra;

import java.io.PrintStream;

import com.lantelio.spi.Logger;

/** The runtime's own log sink: it writes to the stream that the log suggests, and nowhere before that. */
public final class LoggerImpl implements Logger
{
	private PrintStream out;

	public synchronized void suggestOutput(PrintStream out)
	{
		this.out = out;
	}

	/**
	 * Severity is ignored. Until suggestOutput is called with a stream, every message is dropped.
	 */
	public synchronized void println(int severity, String message)
	{
		if (out != null)
		{
			out.println(message);
		}
	}

	public synchronized void flush()
	{
		if (out != null)
		{
			out.flush();
		}
	}
}
