package com.lantelio.jintegra;

/** An interface pointer of the in-process COM library (native mode). */
final class NativeObjRef extends StdObjRef
{
	private final long thunk;

	NativeObjRef(String iid, int flags, long thunk)
	{
		// flags is not kept. iid must be in the form the Uuid string constructor accepts.
		super(0L, 0L, null, new Uuid(iid));
		this.thunk = thunk;
	}

	ObjectProxy getProxy()
	{
		return NativeObjectProxy.proxyFor(this);
	}

	/**
	 * Implemented in the native library. Calling it without that library loaded throws
	 * UnsatisfiedLinkError.
	 */
	static native String initializeCOM(int apartmentModel, boolean multiThreaded, boolean secureCalls, boolean disableDde, boolean suppressUi, boolean enableRemote);
}
