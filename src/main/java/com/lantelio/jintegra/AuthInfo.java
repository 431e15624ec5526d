package com.lantelio.jintegra;

import com.lantelio.spi.CallerCredentials;

/** Credentials: so far only those of the caller whose request the current thread runs. */
public class AuthInfo
{
	private static final ThreadLocal callerCredentials = new ThreadLocal();

	static void setCallerCredentials(CallerCredentials credentials)
	{
		callerCredentials.set(credentials);
	}
}
