package com.lantelio.jintegra;

import java.util.Hashtable;

/** A client association to a server: its call ids, its association group and its presentation contexts. */
final class BindContext
{
	private long callId;
	private long authContextId;
	private long assocGroup;
	private final Hashtable contextIds = new Hashtable();

	/** The call id of the next PDU. */
	long getFrameLength()
	{
		return callId;
	}

	/** The auth context id. */
	long getAllocHint()
	{
		return authContextId;
	}

	long getAssocGroup()
	{
		return assocGroup;
	}

	synchronized int getContextId(Uuid iid)
	{
		Integer id = (Integer) contextIds.get(iid);
		if (id == null)
		{
			id = new Integer(contextIds.size());
			contextIds.put(iid, id);
		}
		return id.intValue();
	}
}
