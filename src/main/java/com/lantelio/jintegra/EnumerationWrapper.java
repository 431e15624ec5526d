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

	/** IEnumVARIANT::Next: up to celt elements, in a one-element holder each. */
	public Object[] next(int celt)
	{
		java.util.Vector v = new java.util.Vector();
		while (v.size() < celt && enumeration.hasMoreElements())
		{
			v.addElement(enumeration.nextElement());
		}
		Object[] r = new Object[v.size()];
		v.copyInto(r);
		return r;
	}
}
