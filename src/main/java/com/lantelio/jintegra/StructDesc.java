/*
 * Builds, once per class and cached, the field layout of a Java class that stands for a COM
 * struct. Each public instance field becomes a Param whose VARTYPE comes from Variant.vtOf. The
 * alignment of a struct is the largest alignment among its fields, and it recurses into fields
 * whose types are themselves struct classes.
 */
package com.lantelio.jintegra;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Hashtable;

/** The layout of a Java class that maps a COM struct: one Param per public field, in declaration order. */
final class StructDesc
{
	private static final Hashtable descs = new Hashtable();

	Param[] fields;
	Class targetClass;

	private StructDesc(Class c)
	{
		targetClass = c;
		Field[] all = c.getFields();
		java.util.Vector v = new java.util.Vector();
		for (int i = 0; i < all.length; i++)
		{
			if (Modifier.isStatic(all[i].getModifiers())) continue;
			Param p = new Param(all[i].getName(), Variant.vtOf(all[i].getType()), Param.IN, 0, all[i].getType(), null);
			p.field = all[i];
			if (p.vt == 36) p.assocKind = 1;
			v.addElement(p);
		}
		fields = new Param[v.size()];
		v.copyInto(fields);
	}

	/**
	 * Synchronized, so concurrent callers share one descriptor per class.
	 */
	static synchronized StructDesc forClass(Class c)
	{
		StructDesc d = (StructDesc) descs.get(c);
		if (d == null)
		{
			d = new StructDesc(c);
			descs.put(c, d);
		}
		return d;
	}

	/** The largest alignment of the fields. */
	int getAlignment()
	{
		int a = 1;
		for (int i = 0; i < fields.length; i++)
		{
			a = Math.max(a, alignmentOf(fields[i].field.getType()));
		}
		return a;
	}

	static int alignmentOf(Class c)
	{
		// A boolean aligns to 2 because it travels as a 16-bit value.
		if (c == byte.class || c == boolean.class) return c == boolean.class ? 2 : 1;
		if (c == short.class || c == char.class) return 2;
		if (c == long.class || c == double.class) return 8;
		// Other classes count as nested structs and take their own largest field alignment.
		// String, interfaces and arrays fall through to 4.
		if (c != null && !c.isPrimitive() && c != String.class && !c.isInterface() && !c.isArray()) return forClass(c).getAlignment();
		return 4;
	}
}
