package com.lantelio.jintegra;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.digests.MD4Digest;

import com.lantelio.spi.CallerCredentials;

/** Credentials of the calls made to remote COM objects; and those of the caller whose request the current thread runs. */
public class AuthInfo
{
	/**
	 * Per thread, so each request being served sees only its own caller.
	 */
	private static final ThreadLocal callerCredentials = new ThreadLocal();

	private final String user;
	private final String password;
	private final String domain;
	private final int flags;

	public AuthInfo(String user, String password, String domain)
	{
		this(user, password, domain, 0);
	}

	public AuthInfo(String user, String password, String domain, int flags)
	{
		this.user = user;
		this.password = password;
		this.domain = domain;
		this.flags = flags;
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

	/** The NT hash of the password: MD4 of its UTF-16LE bytes. */
	byte[] getNtHash()
	{
		// Without a password there is no hash, and callers get null.
		if (password == null) return null;
		// Little-endian UTF-16, e.g. "ab" gives the bytes 61 00 62 00.
		byte[] text = password.getBytes(StandardCharsets.UTF_16LE);
		MD4Digest md4 = new MD4Digest();
		md4.update(text, 0, text.length);
		byte[] hash = new byte[16];
		md4.doFinal(hash, 0);
		return hash;
	}

	/** The LM hash of the password: each half of its first 14 upper-case bytes, as a DES key, encrypts the fixed text of LMOWFv1. */
	byte[] getLmHash()
	{
		if (password == null) return null;
		// Zero padded to 14 bytes; a longer password is cut at 14.
		byte[] key = new byte[14];
		byte[] text = password.toUpperCase().getBytes(StandardCharsets.ISO_8859_1);
		System.arraycopy(text, 0, key, 0, Math.min(14, text.length));
		byte[] magic = "KGS!@#$%".getBytes(StandardCharsets.ISO_8859_1);
		byte[] hash = new byte[16];
		// Key bytes 0 to 6 give the first half of the hash, bytes 7 to 13 the second.
		System.arraycopy(PureAuth.desEncryptChallenge(magic, key, 0), 0, hash, 0, 8);
		System.arraycopy(PureAuth.desEncryptChallenge(magic, key, 7), 0, hash, 8, 8);
		return hash;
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
			// An unresolvable host gives an empty name rather than an error.
			return "";
		}
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof AuthInfo)) return false;
		AuthInfo a = (AuthInfo) o;
		// Fields are compared through String.valueOf, so two null users match.
		return String.valueOf(user).equals(String.valueOf(a.user)) && String.valueOf(domain).equals(String.valueOf(a.domain))
				&& String.valueOf(password).equals(String.valueOf(a.password)) && flags == a.flags;
	}

	public int hashCode()
	{
		// Uses only user and domain, which equal objects always share, so it agrees with equals.
		return String.valueOf(user).hashCode() ^ String.valueOf(domain).hashCode();
	}
}
