package com.lantelio.jintegra;

import java.io.IOException;

/** A served IEnumConnections over the sinks advised to one connection point. */
final class ConnectionEnumerator
{
	private final ObjectTable table;

	ConnectionEnumerator(ObjectTable table)
	{
		this.table = table;
	}

	/**
	 * Fills cookies and refs side by side from the enumeration enumId and returns how many it
	 * filled.
	 */
	int next(Uuid enumId, long[] cookies, StdObjRef[] refs) throws IOException
	{
		return table.enumerateHandles(enumId, cookies, refs);
	}

	/** The number of sinks advised now. */
	int size()
	{
		// Reads the table's handles directly, so the count can change as sinks advise or unadvise.
		return table.handles.size();
	}

	void unregister(Uuid enumId)
	{
		table.removeEnumerator(enumId);
	}
}
