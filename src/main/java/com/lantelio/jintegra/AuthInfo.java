package com.lantelio.jintegra;

import java.net.InetAddress;

import com.lantelio.spi.CallerCredentials;

/** Credentials of the calls made to remote COM objects; and those of the caller whose request the current thread runs. */
public class AuthInfo
{
	private static final ThreadLocal callerCredentials = new ThreadLocal();

	private final String user;
	private final String password;
	private final String domain;
	private final int flags;

	protected AuthInfo(String user, String password, String domain)
	{
		this(user, password, domain, 0);
	}

	protected AuthInfo(String user, String password, String domain, int mode)
	{
		this.user = user;
		this.password = password;
		this.domain = domain;
		this.flags = mode;
	}

	static void setCallerCredentials(CallerCredentials credentials)
	{
		callerCredentials.set(credentials);
	}

	String getUser()
	{
		return user;
	}

	String getDomain()
	{
		return domain;
	}

	int getFlags()
	{
		return flags;
	}

	/** The hashes of the password that NTLM needs are not computed here. */
	byte[] getNtHash()
	{
		return null;
	}

	byte[] getLmHash()
	{
		return null;
	}

	/** This machine's name, as NTLM messages name the workstation. */
	static String getLocalName()
	{
		return getHostName();
	}

	static String getHostName()
	{
		try
		{
			return InetAddress.getLocalHost().getHostName();
		}
		catch (Exception e)
		{
			return "";
		}
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof AuthInfo)) return false;
		AuthInfo a = (AuthInfo) o;
		return String.valueOf(user).equals(String.valueOf(a.user)) && String.valueOf(domain).equals(String.valueOf(a.domain))
				&& String.valueOf(password).equals(String.valueOf(a.password)) && flags == a.flags;
	}

	public int hashCode()
	{
		return String.valueOf(user).hashCode() ^ String.valueOf(domain).hashCode();
	}
}
