package com.lantelio.jintegra;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Date;

/** A COM VARIANT: its VARTYPE and Java value, written and read as MS-OAUT's wireVARIANT. */
public class Variant
{
	String name;
	int vt;
	long returnValue;
	private Object value;

	public Variant(String name)
	{
		this.name = name;
	}

	public Variant(String name, int vt, long v)
	{
		this.name = name;
		this.vt = vt;
		this.returnValue = v;
		// For VARTYPE 10 the number lives only in returnValue, which writeValue sends; other types
		// box it as a Long.
		this.value = vt == 10 ? null : new Long(v);
	}

	/** A value of the given type; VT_VARIANT (12) takes the type of the Java value. */
	public Variant(String name, int vt, Object v)
	{
		this.name = name;
		// A Variant passed as VT_VARIANT is copied, not nested.
		if (v instanceof Variant && vt == 12)
		{
			this.vt = ((Variant) v).vt;
			this.value = ((Variant) v).value;
			this.returnValue = ((Variant) v).returnValue;
			return;
		}
		// VT_VARIANT with an Integer becomes 3, and with null it becomes 0.
		this.vt = vt == 12 ? vtOfValue(v) : vt;
		this.value = v;
	}

	public int getVT()
	{
		return vt;
	}

	public Object getVARIANT()
	{
		return value;
	}

	static int vtOfValue(Object v)
	{
		// Null travels as type 0.
		return v == null ? 0 : vtOf(v.getClass());
	}

	/** The VARTYPE a Java type travels as. */
	static int vtOf(Class c)
	{
		if (c == Short.class || c == short.class) return 2;
		if (c == Integer.class || c == int.class) return 3;
		if (c == Float.class || c == float.class) return 4;
		if (c == Double.class || c == double.class) return 5;
		if (c == Date.class) return 7;
		if (c == String.class) return 8;
		if (c == Boolean.class || c == boolean.class) return 11;
		if (c == Byte.class || c == byte.class) return 17;
		if (c == Character.class || c == char.class) return 18;
		if (c == Long.class || c == long.class) return 20;
		// Arrays get the array bit over their element type: int[] gives 0x2003 and String[] gives
		// 0x2008.
		if (c.isArray()) return 0x2000 | vtOf(c.getComponentType());
		if (c == Object.class) return 12;
		// Any other class is 9, marshalled as an IDispatch object reference.
		return 9;
	}

	static void writeNull(NdrWriter out) throws IOException
	{
		new Variant("", 0, (Object) null).writeTo(out);
	}

	void marshal(NdrWriter out) throws IOException
	{
		writeTo(out);
	}

	void writeTo(NdrWriter out) throws IOException
	{
		// This is the base type, without the byref and array bits.
		int type = vt & 0xFFF;
		out.align(8);
		// The size is given in 8-byte units and is followed by the reserved rpcReserved word.
		out.writeUnsignedInt(sizeInQuadWords(type), name, null);
		out.writeUnsignedInt(0L, null, null);
		out.writeShort(vt, null, null);
		out.writeShort(0, null, null);
		out.writeShort(0, null, null);
		out.writeShort(0, null, null);
		// the union's arm: an array's is VT_ARRAY's (with VT_BYREF), whatever its elements
		out.writeUnsignedInt((vt & 0x2000) != 0 ? vt & 0x6000 : vt, null, null);
		// Byref puts a pointer id before the value.
		if ((vt & 0x4000) != 0) out.writeUnsignedInt(out.nextPointerId(), null, null);
		if ((vt & 0x2000) != 0) marshalArrayParam(out, name);
		else writeValue(out, type);
	}

	private int sizeInQuadWords(int type)
	{
		// A BSTR "abc" is 24 + 16 + 6 = 46 bytes, so (46 + 7) / 8 = 6 units; an int array of 3 is
		// 24 + 48 + 48 = 120 bytes, or 15 units.
		int bytes = 24 + ((vt & 0x4000) != 0 ? 4 : 0);
		if ((vt & 0x2000) != 0) return (bytes + (value == null ? 0 : 48 + 16 * Array.getLength(value)) + 7) / 8;
		if (type == 8 && value != null) bytes += 16 + 2 * ((String) value).length();
		if ((type == 9 || type == 13) && value != null) bytes += 96;
		return (bytes + 7) / 8;
	}

	private void writeValue(NdrWriter out, int type) throws IOException
	{
		Object v = value;
		switch (type)
		{
			// Types 0 and 1 have no body.
			case 0: case 1: return;
			case 2: out.writeShort(((Number) v).intValue(), null, null); return;
			case 3: case 22: out.writeInt(((Number) v).intValue(), null, null); return;
			// Unsigned 32-bit values are written from a long, so all 32 bits survive.
			case 19: case 23: out.writeUnsignedInt(((Number) v).longValue(), null, null); return;
			case 4: out.writeFloat(((Number) v).floatValue(), null, null); return;
			case 5: out.writeDouble(((Number) v).doubleValue(), null, null); return;
			case 6: case 20: case 21: out.writeLongAligned(((Number) v).longValue(), null, null); return;
			case 7: out.writeDate((Date) v, null); return;
			case 10: out.writeUnsignedInt(returnValue, null, null); return;
			// True goes as all ones and false as zero; readValue takes any non-zero value as true.
			case 11: out.writeShort(((Boolean) v).booleanValue() ? 0xFFFF : 0, null, null); return;
			case 16: case 17: out.writeByte(((Number) v).intValue(), null, null); return;
			case 18: out.writeShort(v instanceof Character ? ((Character) v).charValue() : ((Number) v).intValue(), null, null); return;
			case 8: case 9: case 13:
				// Null gets pointer id 0, and otherwise the referent follows at once.
				out.writeUnsignedInt(v == null ? 0L : out.nextPointerId(), null, null);
				if (v != null) writeReferent(out, type);
				return;
			case 12:
				// The nested VARIANT takes its type from the value, or copies it from a Variant.
				new Variant(name, 12, v).writeTo(out);
				return;
			default:
				// Any type with no case here fails with this HRESULT.
				throw new AutomationException(0x80020005L);
		}
	}

	/** What a BSTR or interface pointer points to: the BSTR, or the object's MInterfacePointer. */
	private void writeReferent(NdrWriter out, int type) throws IOException
	{
		if (type == 8)
		{
			out.writeBstr((String) value, null);
			return;
		}
		Uuid iid = type == 9 ? ComConstants.IID_IDISPATCH : ComConstants.IID_IUNKNOWN;
		// The pointer id is already written, so no referent id goes in front.
		ProxyRegistry.marshalObject(value, iid, null).write(out, iid, false);
	}

	void unmarshal(NdrReader in) throws IOException
	{
		readFrom(in);
	}

	void readFrom(NdrReader in) throws IOException
	{
		in.align(8);
		// The size, rpcReserved and the three reserved words are read and dropped.
		in.readUnsignedInt(name, null);
		in.readUnsignedInt(null, null);
		vt = in.readUnsignedShort(null, null);
		in.readUnsignedShort(null, null);
		in.readUnsignedShort(null, null);
		in.readUnsignedShort(null, null);
		// This is the union's arm, which vt already gives.
		in.readUnsignedInt(null, null);
		if ((vt & 0x4000) != 0) in.readUnsignedInt(null, null);
		// A null SAFEARRAY pointer gives a null value.
		if ((vt & 0x2000) != 0) value = in.readUnsignedInt(null, null) == 0L ? null : unmarshalArray(in, vt);
		else value = readValue(in, vt & 0xFFF);
	}

	private Object readValue(NdrReader in, int type) throws IOException
	{
		switch (type)
		{
			case 0: case 1: return null;
			case 2: return new Short(in.readShort(null, null));
			case 3: case 22: return new Integer(in.readInt(null, null));
			// Unsigned 32-bit values read into a Long, so those above 2^31 stay positive.
			case 19: case 23: return new Long(in.readUnsignedInt(null, null));
			case 4: return new Float(in.readFloat(null, null));
			case 5: return new Double(in.readDouble(null, null));
			case 6: case 20: case 21: return new Long(in.readAlignedLong(null, null));
			case 7: return in.readDate(null);
			// Type 10 keeps its number in returnValue and has no value.
			case 10: returnValue = in.readUnsignedInt(null, null); return null;
			case 11: return Boolean.valueOf(in.readShort(null, null) != 0);
			case 16: return new Byte((byte) in.readUnsignedByte(null, null));
			case 17: return new Byte((byte) in.readUnsignedByte(null, null));
			case 18: return new Character((char) in.readUnsignedShort(null, null));
			case 8: case 9: case 13: return in.readUnsignedInt(null, null) == 0L ? null : readReferent(in, type);
			case 12:
				Variant inner = new Variant(name);
				inner.readFrom(in);
				// The outer Variant takes the inner one's type and value, so a VARIANT inside a
				// VARIANT reads as one.
				vt = inner.vt;
				returnValue = inner.returnValue;
				return inner.value;
			default:
				throw new AutomationException(0x80020005L);
		}
	}

	/** What a BSTR, interface or VARIANT pointer points to, the pointer read: the BSTR, the object of the MInterfacePointer (or its proxy), the VARIANT's value. */
	private Object readReferent(NdrReader in, int type) throws IOException
	{
		if (type == 12) return readValue(in, 12);
		if (type == 8) return in.readBstr(name);
		// The pointer id is already read, so there is no referent id here.
		StdObjRef ref = new StdObjRef(false, in);
		Object local = ProxyRegistry.resolveRef(ref);
		// An object exported here comes back as itself, and a remote one as a proxy of its
		// interface.
		return local != null ? local : InterfaceDesc.createProxy(ref, ref.iid);
	}

	/** The array as a typed parameter or a VARIANT holds it: a unique pointer to its SAFEARRAY (MS-OAUT 2.2.30.10). */
	void marshalArrayParam(NdrWriter out, String name) throws IOException
	{
		// A null array gets pointer id 0 and no SAFEARRAY.
		out.writeUnsignedInt(value == null ? 0L : out.nextPointerId(), name, null);
		if (value != null) marshalArrayField(out, name);
	}

	/**
	 * The SAFEARRAY of a one-dimensional array: the conformance (cDims), cDims, fFeatures, cbElements, cLocks, the arm of its union
	 * for the elements' type (MS-OAUT 2.2.30.9: SF_TYPE, Size, the elements' pointer), its bound (cElements, lLbound), then the
	 * elements that the arm points to, after their conformance; BSTRs, interface pointers and VARIANTs follow their pointers.
	 */
	void marshalArrayField(NdrWriter out, String name) throws IOException
	{
		// Only one dimension is handled: an array of arrays is refused.
		if (value.getClass().getComponentType().isArray()) throw new RuntimeException(ErrorMessages.CANNOT_HANDLE_MULTI_DIMENTIONAL_ARRAYS);
		int type = vt & 0xFFF;
		int sf = safeArrayType(type);
		int n = Array.getLength(value);
		boolean pointers = isPointer(type);
		out.writeUnsignedInt(1L, name, null);
		out.writeShort(1, null, null);
		// FADF_HAVEVARTYPE, and FADF_BSTR, FADF_UNKNOWN, FADF_DISPATCH or FADF_VARIANT
		out.writeShort(0x80 | (sf == 8 ? 0x100 : sf == 13 ? 0x200 : sf == 9 ? 0x400 : sf == 12 ? 0x800 : 0), null, null);
		// cbElements is 1, 2 or 8 by arm, 16 for VARIANTs, else 4; double[] is type 5, arm 20, 8
		// bytes.
		out.writeUnsignedInt(sf == 16 ? 1 : sf == 2 ? 2 : sf == 20 ? 8 : sf == 12 ? 16 : 4, null, null);
		// no locks; the elements' VARTYPE in the high word
		out.writeUnsignedInt((long) type << 16, null, null);
		out.writeUnsignedInt(sf, null, null);
		// This is the size within the arm, then the elements' pointer id.
		out.writeUnsignedInt(n, null, null);
		out.writeUnsignedInt(out.nextPointerId(), null, null);
		out.writeUnsignedInt(n, null, null);
		// The lower bound is 0, so Java index i is SAFEARRAY index i.
		out.writeInt(0, null, null);
		out.writeUnsignedInt(n, null, null);
		// The first pass writes plain values inline, or one pointer id per BSTR, interface or
		// VARIANT element.
		for (int i = 0; i < n; i++)
		{
			Object e = Array.get(value, i);
			if (!pointers) new Variant(name, type, e).writeValue(out, type);
			else out.writeUnsignedInt(e == null && type != 12 ? 0L : out.nextPointerId(), null, null);
		}
		// The second pass writes the referents in pointer-id order; null strings and interfaces
		// have none, but VARIANTs always have one.
		for (int i = 0; pointers && i < n; i++)
		{
			Variant e = new Variant(name, type, Array.get(value, i));
			if (type == 12) e.writeTo(out);
			else if (e.value != null) e.writeReferent(out, type);
		}
	}

	/** A SAFEARRAY (its pointer read) as a Java array of the type that elements of vt take; one dimension only. */
	Object unmarshalArray(NdrReader in, int vt) throws IOException
	{
		int type = vt & 0xFFF;
		boolean pointers = isPointer(type);
		// This is the conformance, and cDims must then be 1.
		in.readUnsignedInt(name, null);
		if (in.readUnsignedShort(null, null) != 1) throw new RuntimeException(ErrorMessages.CANNOT_HANDLE_MULTI_DIMENTIONAL_ARRAYS);
		in.readUnsignedShort(null, null);
		in.readUnsignedInt(null, null);
		in.readUnsignedInt(null, null);
		long sf = in.readUnsignedInt(null, null);
		in.readUnsignedInt(null, null);
		// The size within the arm is dropped, and the elements' pointer decides whether any
		// elements follow.
		long data = in.readUnsignedInt(null, null);
		// SF_HAVEIID: the elements' interface id
		if (sf == 0x800DL) in.readUuid(null, null);
		in.readUnsignedInt(null, null);
		in.readInt(null, null);
		// The elements' conformance sizes the Java array, and a null elements pointer gives an
		// empty one.
		int n = data == 0L ? 0 : (int) in.readUnsignedInt(null, null);
		Object array = Array.newInstance(componentType(type), n);
		long[] pointerIds = new long[n];
		// Plain values are read inline, or pointer ids whose referents follow in the same order.
		for (int i = 0; i < n; i++)
		{
			if (pointers) pointerIds[i] = in.readUnsignedInt(null, null);
			else Array.set(array, i, new Variant(name).readValue(in, type));
		}
		for (int i = 0; i < n; i++)
		{
			// A zero pointer id leaves the slot unset.
			if (pointerIds[i] != 0L) Array.set(array, i, new Variant(name).readReferent(in, type));
		}
		return array;
	}

	private static boolean isPointer(int type)
	{
		return type == 8 || type == 9 || type == 12 || type == 13;
	}

	/** The Java type of elements of a VARTYPE in an array. */
	private static Class componentType(int type) throws AutomationException
	{
		switch (type)
		{
			case 2: return short.class;
			case 3: case 22: return int.class;
			case 4: return float.class;
			case 5: return double.class;
			// Unsigned 32-bit elements become long to keep their range.
			case 6: case 19: case 20: case 21: case 23: return long.class;
			case 7: return Date.class;
			case 8: return String.class;
			case 11: return boolean.class;
			case 16: case 17: return byte.class;
			case 18: return char.class;
			case 9: case 12: case 13: return Object.class;
			default: throw new AutomationException(0x80020005L);
		}
	}

	/** The arm of the SAFEARRAY's union (SF_TYPE) that holds elements of a VARTYPE: the integers of their size, or the type's own. */
	private static int safeArrayType(int type) throws AutomationException
	{
		Class c = componentType(type);
		// byte[] maps to 16, boolean[] and char[] to 2, int[] and the unsigned 32-bit types to 3,
		// long[] and Date[] to 20; strings, interfaces and VARIANTs keep their own type.
		if (c == byte.class) return 16;
		if (c == short.class || c == boolean.class || c == char.class) return 2;
		if (c == int.class || c == float.class || type == 19 || type == 23) return 3;
		if (c == long.class || c == double.class || c == Date.class) return 20;
		return type;
	}

	/** An array of another component type holding the same elements. */
	static Object coerceArray(Object array, Class componentType)
	{
		int n = Array.getLength(array);
		Object r = Array.newInstance(componentType, n);
		for (int i = 0; i < n; i++)
		{
			// Array.set unboxes and widens, and it throws IllegalArgumentException where an
			// element does not fit.
			Array.set(r, i, Array.get(array, i));
		}
		return r;
	}

	public String toString()
	{
		return String.valueOf(value);
	}
}
