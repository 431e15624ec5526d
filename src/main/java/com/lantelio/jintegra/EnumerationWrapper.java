package com.lantelio.jintegra;

import java.util.Enumeration;

/** A Java enumeration served as IEnumVARIANT: Next hands out its elements. */
final class EnumerationWrapper
{
	private final Enumeration enumeration;

	EnumerationWrapper(Enumeration enumeration)
	{
		this.enumeration = enumeration;
	}

	/** IEnumVARIANT::Next: up to celt elements into rgVar[0], their number into fetched[0]. */
	public void next(int celt, Object[][] rgVar, int[] fetched)
	{
		// Returns fewer than celt elements once the enumeration runs out. fetched[0] becomes 0 at
		// the end, or when celt is 0 or less.
		java.util.Vector v = new java.util.Vector();
		while (v.size() < celt && enumeration.hasMoreElements())
		{
			v.addElement(enumeration.nextElement());
		}
		rgVar[0] = new Object[v.size()];
		v.copyInto(rgVar[0]);
		fetched[0] = v.size();
	}
}
