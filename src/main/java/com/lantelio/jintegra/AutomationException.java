package com.lantelio.jintegra;

import java.io.IOException;

/** A COM error: its HRESULT, the source and the description of an EXCEPINFO. */
public class AutomationException extends IOException
{
	private final long code;
	private final String source;
	private final String description;

	public AutomationException(long code)
	{
		this(code, null, null);
	}

	public AutomationException(long code, String description)
	{
		this(code, null, description);
	}

	public AutomationException(long code, String source, String description)
	{
		// The description is also the exception's message, so a null description gives a null
		// message.
		super(description);
		this.code = code;
		this.source = source;
		this.description = description;
	}

	/** A Java exception thrown by a served object: DISP_E_EXCEPTION, with the exception's class and text. */
	public AutomationException(Throwable t)
	{
		// A null message falls back to toString, which names the class.
		this(0x80020009L, t.getClass().getName(), t.getMessage() == null ? t.toString() : t.getMessage());
	}

	public long getCode()
	{
		return code;
	}

	public String getSource()
	{
		return source;
	}

	public String getDescription()
	{
		return description;
	}

	static AutomationException copyOf(AutomationException ae)
	{
		// The copy keeps code, source and description; its stack trace is that of this call.
		return new AutomationException(ae.getCode(), ae.getSource(), ae.getDescription());
	}
}
