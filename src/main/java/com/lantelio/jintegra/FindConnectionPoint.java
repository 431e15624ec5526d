/*
 * Asks a remote connection point container for the connection point of interface iid. It sends the
 * ORPCTHIS and the IID, and reads back an object reference and an HRESULT.
 */
package com.lantelio.jintegra;

import java.io.IOException;

/** IConnectionPointContainer::FindConnectionPoint (opnum 4): the connection point of an outgoing interface. */
final class FindConnectionPoint extends Rpc
{
	private final Uuid iid;
	/**
	 * Stays null unless readResults finds a non-null pointer.
	 */
	private StdObjRef connectionPoint;

	FindConnectionPoint(Uuid iid)
	{
		this.iid = iid;
	}

	StdObjRef getConnectionPoint()
	{
		return connectionPoint;
	}

	String getName()
	{
		return "";
	}

	int getOpnum()
	{
		return 4;
	}

	void writeParams(NdrWriter out) throws IOException
	{
		writeOrpcThis(out);
		out.writeUuid(iid, null);
	}

	void readResults(NdrReader in) throws IOException
	{
		readOrpcThat(in);
		// A zero referent id means no reference follows. The HRESULT is read in both cases.
		if (in.readUnsignedInt(null, null) != 0L)
		{
			connectionPoint = new StdObjRef(false, in);
		}
		long hr = in.readUnsignedInt(null, null);
		if (hr != 0L) throw new AutomationException(hr);
	}
}
