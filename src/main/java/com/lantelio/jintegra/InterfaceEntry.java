package com.lantelio.jintegra;

/** A count of references to an interface (IPID) or an object (OID). */
final class InterfaceEntry
{
	int count;
	int version;

	InterfaceEntry(int count)
	{
		this.count = count;
		this.version = count;
	}

	void add(int n)
	{
		count += n;
		version = count;
	}

	void subtract(int n)
	{
		count -= n;
		version = count;
	}

	public String toString()
	{
		return Integer.toString(count);
	}
}
