/*
 * Marshals the sink as an IDispatch object reference after the ORPCTHIS. It then reads the
 * ORPCTHAT, the connection cookie and the HRESULT, and a nonzero HRESULT throws an
 * AutomationException.
 */
package com.lantelio.jintegra;

import java.io.IOException;

/** IConnectionPoint::Advise (opnum 5): hands a sink to a remote connection point and gets the cookie back. */
final class Advise extends Rpc
{
	private final Object sink;
	private StdObjRef objRef;
	private long cookie;
	long status;

	Advise(Object sink)
	{
		this.sink = sink;
	}

	StdObjRef getObjRef()
	{
		return objRef;
	}

	long getCookie()
	{
		return cookie;
	}

	String getName()
	{
		return "";
	}

	int getOpnum()
	{
		return 5;
	}

	void writeParams(NdrWriter out) throws IOException
	{
		writeOrpcThis(out);
		// The marshalled reference is kept so that getObjRef can return it after the call.
		objRef = ProxyRegistry.marshalObject(sink, ComConstants.IID_IDISPATCH, null);
		out.writeUnsignedInt(out.nextPointerId(), null, null);
		objRef.write(out, ComConstants.IID_IDISPATCH, false);
	}

	void readResults(NdrReader in) throws IOException
	{
		readOrpcThat(in);
		cookie = in.readUnsignedInt(null, null);
		status = in.readUnsignedInt(null, null);
		if (status != 0L) throw new AutomationException(status);
	}
}
