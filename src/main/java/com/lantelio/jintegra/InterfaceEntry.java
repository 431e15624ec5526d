package com.lantelio.jintegra;

/** A count of references to an interface (IPID) or an object (OID). */
final class InterfaceEntry
{
	int count;
	int publicRefs;

	/**
	 * publicRefs follows count after every change.
	 */
	InterfaceEntry(int count)
	{
		this.count = count;
		this.publicRefs = count;
	}

	void add(int n)
	{
		count += n;
		publicRefs = count;
	}

	void subtract(int n)
	{
		count -= n;
		publicRefs = count;
	}

	public String toString()
	{
		return Integer.toString(count);
	}
}
