package com.lantelio.spi;

/** Who made an incoming call. */
public interface CallerCredentials
{
	/**
	 * These give the caller's domain and user name, with whether they were authenticated.
	 */
	String getCallerDomain();

	String getCallerUser();

	boolean isCallerAuthenticated();
}
