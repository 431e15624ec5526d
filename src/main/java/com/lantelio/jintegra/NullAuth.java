package com.lantelio.jintegra;

/** No authentication: binds carry no auth trailer. */
final class NullAuth extends AuthContext
{
	void release()
	{
	}
}
