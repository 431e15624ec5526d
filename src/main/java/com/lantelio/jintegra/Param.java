package com.lantelio.jintegra;

import java.lang.reflect.Field;

/** One parameter of a COM method (or one field of a COM struct): its name, VARTYPE, direction and the type it refers to. */
public class Param
{
	/**
	 * Direction and retval are separate bits of flags, so a parameter can be IN and OUT at once.
	 */
	static final int IN = 2;
	static final int OUT = 4;
	static final int RETVAL = 16;
	static final int OMITTED = 1;

	String name;
	int vt;
	int flags;
	int size;
	int[] fixedArrayDimensions;
	int arraySizeParamIndex = -1;
	Class assocClass;
	int assocKind;
	Uuid assocUuid;
	Field field;

	public Param(String name, int vt, int flags, int size, Class assocClass, Uuid assocUuid)
	{
		this.name = name;
		this.vt = vt;
		this.flags = flags;
		this.size = size;
		this.assocClass = assocClass;
		this.assocUuid = assocUuid;
	}

	boolean isIn()
	{
		return (flags & IN) != 0;
	}

	boolean isOut()
	{
		return (flags & OUT) != 0;
	}

	boolean isRetval()
	{
		return (flags & RETVAL) != 0;
	}

	boolean isOmitted()
	{
		return (flags & OMITTED) != 0;
	}

	/**
	 * Byref and array are flag bits above the base type in vt.
	 */
	boolean isByRef()
	{
		return (vt & 0x4000) != 0;
	}

	boolean isArray()
	{
		// A fixed-size array counts as an array even without the array bit.
		return (vt & 0x2000) != 0 || fixedArrayDimensions != null;
	}

	/** A proxy of the referred interface's Java class over an object reference. */
	Object wrap(StdObjRef ref) throws java.io.IOException
	{
		try
		{
			// assocClass needs a public constructor taking Object, and any failure comes back as
			// an AutomationException.
			return assocClass.getConstructor(new Class[] {Object.class}).newInstance(new Object[] {ref});
		}
		catch (Exception e)
		{
			throw new AutomationException(e);
		}
	}

	public String toString()
	{
		return name + " " + vt;
	}
}
