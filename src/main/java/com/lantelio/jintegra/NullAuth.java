package com.lantelio.jintegra;

/** No authentication: binds carry no auth trailer. */
final class NullAuth extends AuthContext
{
	/** RPC_C_AUTHN_LEVEL_NONE. */
	int getAuthLevel()
	{
		return 1;
	}

	/**
	 * Nothing to free, because no state is held.
	 */
	void release()
	{
	}
}
