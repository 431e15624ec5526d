package com.lantelio.jintegra;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.lantelio.spi.DES;

/** The runtime's own DES, on the JDK's: the key is kept in the schedule's first eight entries. */
public final class DESImpl implements DES
{
	/**
	 * The key's eight bytes are stored sign-extended, so ecbEncrypt's byte cast gets them back:
	 * 0xF0 becomes -16 and returns as 0xF0. Only the first eight bytes of key are read.
	 */
	public void setKey(byte[] key, int[] schedule)
	{
		for (int i = 0; i < 8; i++)
		{
			schedule[i] = key[i];
		}
	}

	/**
	 * Encrypts exactly one 8-byte block from in[0] into out[0..7]. A new Cipher is made for each
	 * call. Any failure becomes a RuntimeException that carries only the text of the cause.
	 */
	public void ecbEncrypt(byte[] in, byte[] out, int[] schedule)
	{
		byte[] key = new byte[8];
		for (int i = 0; i < 8; i++)
		{
			key[i] = (byte) schedule[i];
		}
		try
		{
			Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
			des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
			des.doFinal(in, 0, 8, out, 0);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.toString());
		}
	}
}
