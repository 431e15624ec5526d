package com.lantelio.jintegra;

import java.io.IOException;

/** The authentication of one client association: the token of the bind, the server's challenge, the token of auth3. */
public abstract class AuthContext
{
	private static final ThreadLocal current = new ThreadLocal();

	/** NTLM for explicit credentials; without them, the login of this machine's user through the native library, or else no authentication. */
	static AuthContext create(AuthInfo authInfo)
	{
		AuthContext ac = authInfo != null ? new PureAuth(authInfo) : NativeAuth.loadNativeLibrary() ? (AuthContext) new NativeAuth() : new NullAuth();
		// Kept per thread: current() on this thread returns this context until the next create.
		current.set(ac);
		return ac;
	}

	/** The authentication of the association the current thread last set up. */
	static AuthContext current()
	{
		AuthContext ac = (AuthContext) current.get();
		// A thread that never called create gets a new NullAuth each time.
		return ac == null ? new NullAuth() : ac;
	}

	/** RPC_C_AUTHN_LEVEL_CONNECT. */
	int getAuthLevel()
	{
		return 2;
	}

	/**
	 * Writes and reads nothing by default.
	 */
	void write(NdrWriter writer) throws IOException
	{
	}

	void readAuth(NdrReader reader) throws IOException
	{
	}

	abstract void release();
}
