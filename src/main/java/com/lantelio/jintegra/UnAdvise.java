/*
 * Describes one remote call, operation number 6, whose only argument is a cookie. writeParams
 * marshals the ORPC this-header and then the cookie as an unsigned 32-bit value. readResults reads
 * the ORPC that-header and then one unsigned int, which it does not keep.
 */
package com.lantelio.jintegra;

import java.io.IOException;

class UnAdvise extends Rpc
{
	long cookie;
	
	UnAdvise(long cookie)
	{
		this.cookie = cookie;
	}
	
	public long getCookie()
	{
		return cookie;
	}

	String getName() {    return decode("");
}
	
	void writeParams(NdrWriter msg) throws IOException
	{
		msg.traceBegin(decode(""));
		this.writeOrpcThis(msg);
		msg.writeUnsignedInt(this.cookie, decode(""), decode(""));
		msg.traceEnd();
	}

	void readResults(NdrReader msg) throws IOException
	{
		msg.traceBegin(decode(""));
		this.readOrpcThat(msg);
		msg.readUnsignedInt(decode(""), decode(""));
		msg.traceEnd();
	}

	int getOpnum()
	{
		return 6;
	}
	
	/**
	 * XORs each character with a key that repeats every five positions, so the output is the same
	 * length as the input.
	 */
	private static String decode(String string) {
		char[] c = string.toCharArray();
		int j = c.length;
		for (int n = 0; n < j; n++) {
			int index = n;
			char ch = c[index];
			int key;
			switch (n % 5) {
				case 0 :
					key = '&';
					break;
				case 1 :
					key = '*';
					break;
				case 2 :
					key = '{';
					break;
				case 3 :
					key = '\u001f';
					break;
				default :
					key = '8';
			}
			c[index] = (char) (ch ^ key);
		}
		return new String(c);
	}
}
