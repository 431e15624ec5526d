package com.lantelio.jintegra;

import java.io.IOException;

/** The authentication of one client association: the token of the bind, the server's challenge, the token of auth3. */
public abstract class AuthContext
{
	void write(NdrWriter writer) throws IOException
	{
	}

	void readAuth(NdrReader reader) throws IOException
	{
	}

	abstract void release();
}
