package com.lantelio.jintegra;

/** In native mode, Java objects are served through the in-process COM library; without it there is no native proxy. */
final class NativeObjectProxy
{
	static ObjectProxy proxyFor(Object o)
	{
		// Always null, so NativeObjRef.getProxy returns null too.
		return null;
	}

	static long thunkFor(Object o, String iid)
	{
		// Always throws, whatever the arguments.
		throw new UnsatisfiedLinkError(ErrorMessages.FAILED_TO_INITIALIZE_NATIVE_CODE_LIBRARY);
	}
}
