package com.lantelio.jintegra;

import com.lantelio.spi.CallerCredentials;

/** Who made an incoming call, as the auth3 of its connection told. */
final class CallerCredentialsImpl implements CallerCredentials
{
	private final String user;
	private final String domain;
	private final boolean authenticated;

	/**
	 * All three are set once and never change, so any thread may read them after construction.
	 */
	CallerCredentialsImpl(String user, String domain, boolean authenticated)
	{
		this.user = user;
		this.domain = domain;
		this.authenticated = authenticated;
	}

	public String getCallerDomain()
	{
		return domain;
	}

	public String getCallerUser()
	{
		return user;
	}

	/**
	 * False means the caller's login was not confirmed; ExecutorImpl rejects the call then.
	 */
	public boolean isCallerAuthenticated()
	{
		return authenticated;
	}
}
