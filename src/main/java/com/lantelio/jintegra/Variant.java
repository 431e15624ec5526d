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
		this.value = vt == 10 ? null : new Long(v);
	}

	/** A value of the given type; VT_VARIANT (12) takes the type of the Java value. */
	public Variant(String name, int vt, Object v)
	{
		this.name = name;
		if (v instanceof Variant && vt == 12)
		{
			this.vt = ((Variant) v).vt;
			this.value = ((Variant) v).value;
			this.returnValue = ((Variant) v).returnValue;
			return;
		}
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
		if (c.isArray()) return 0x2000 | vtOf(c.getComponentType());
		if (c == Object.class) return 12;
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
		int type = vt & 0xFFF;
		if ((vt & 0x2000) != 0) throw new AutomationException(0x80020005L);
		out.align(8);
		out.writeUnsignedInt(sizeInQuadWords(type), name, null);
		out.writeUnsignedInt(0L, null, null);
		out.writeShort(vt, null, null);
		out.writeShort(0, null, null);
		out.writeShort(0, null, null);
		out.writeShort(0, null, null);
		out.writeUnsignedInt(vt, null, null);
		if ((vt & 0x4000) != 0) out.writeUnsignedInt(out.nextCallId(), null, null);
		writeValue(out, type);
	}

	private int sizeInQuadWords(int type)
	{
		int bytes = 24 + ((vt & 0x4000) != 0 ? 4 : 0);
		if (type == 8 && value != null) bytes += 16 + 2 * ((String) value).length();
		if ((type == 9 || type == 13) && value != null) bytes += 96;
		return (bytes + 7) / 8;
	}

	private void writeValue(NdrWriter out, int type) throws IOException
	{
		Object v = value;
		switch (type)
		{
			case 0: case 1: return;
			case 2: out.writeShort(((Number) v).intValue(), null, null); return;
			case 3: case 22: out.writeInt(((Number) v).intValue(), null, null); return;
			case 19: case 23: out.writeUnsignedInt(((Number) v).longValue(), null, null); return;
			case 4: out.writeFloat(((Number) v).floatValue(), null, null); return;
			case 5: out.writeDouble(((Number) v).doubleValue(), null, null); return;
			case 6: case 20: case 21: out.writeLongAligned(((Number) v).longValue(), null, null); return;
			case 7: out.writeDate((Date) v, null); return;
			case 10: out.writeUnsignedInt(returnValue, null, null); return;
			case 11: out.writeShort(((Boolean) v).booleanValue() ? 0xFFFF : 0, null, null); return;
			case 16: case 17: out.writeByte(((Number) v).intValue(), null, null); return;
			case 18: out.writeShort(v instanceof Character ? ((Character) v).charValue() : ((Number) v).intValue(), null, null); return;
			case 8:
				out.writeUnsignedInt(v == null ? 0L : out.nextCallId(), null, null);
				if (v != null) out.writeBstr((String) v, null);
				return;
			case 9: case 13:
				out.writeUnsignedInt(v == null ? 0L : out.nextCallId(), null, null);
				if (v != null)
				{
					Uuid iid = type == 9 ? ComConstants.IID_IDISPATCH : ComConstants.IID_IUNKNOWN;
					ProxyRegistry.marshalObject(v, iid, null).write(out, iid, false);
				}
				return;
			case 12:
				new Variant(name, 12, v).writeTo(out);
				return;
			default:
				throw new AutomationException(0x80020005L);
		}
	}

	void unmarshal(NdrReader in) throws IOException
	{
		readFrom(in);
	}

	void readFrom(NdrReader in) throws IOException
	{
		in.align(8);
		in.readUnsignedInt(name, null);
		in.readUnsignedInt(null, null);
		vt = in.readUnsignedShort(null, null);
		in.readUnsignedShort(null, null);
		in.readUnsignedShort(null, null);
		in.readUnsignedShort(null, null);
		in.readUnsignedInt(null, null);
		if ((vt & 0x2000) != 0) throw new AutomationException(0x80020005L);
		if ((vt & 0x4000) != 0) in.readUnsignedInt(null, null);
		value = readValue(in, vt & 0xFFF);
	}

	private Object readValue(NdrReader in, int type) throws IOException
	{
		switch (type)
		{
			case 0: case 1: return null;
			case 2: return new Short(in.readShort(null, null));
			case 3: case 22: return new Integer(in.readInt(null, null));
			case 19: case 23: return new Long(in.readUnsignedInt(null, null));
			case 4: return new Float(in.readLoggedFloat(null, null));
			case 5: return new Double(in.readLoggedDouble(null, null));
			case 6: case 20: case 21: return new Long(in.readAlignedLong(null, null));
			case 7: return in.readDate(null);
			case 10: returnValue = in.readUnsignedInt(null, null); return null;
			case 11: return Boolean.valueOf(in.readShort(null, null) != 0);
			case 16: return new Byte((byte) in.readUnsignedByte(null, null));
			case 17: return new Byte((byte) in.readUnsignedByte(null, null));
			case 18: return new Character((char) in.readUnsignedShort(null, null));
			case 8: return in.readUnsignedInt(null, null) == 0L ? null : in.readWideString(name);
			case 9: case 13:
				if (in.readUnsignedInt(null, null) == 0L) return null;
				StdObjRef ref = new StdObjRef(false, in);
				Object local = ProxyRegistry.resolveRef(ref);
				return local != null ? local : InterfaceDesc.createProxy(ref, ref.iid);
			case 12:
				Variant inner = new Variant(name);
				inner.readFrom(in);
				vt = inner.vt;
				returnValue = inner.returnValue;
				return inner.value;
			default:
				throw new AutomationException(0x80020005L);
		}
	}

	/** SAFEARRAYs do not travel here: an array argument gets DISP_E_TYPEMISMATCH. */
	void marshalArrayParam(NdrWriter out, String name) throws IOException
	{
		throw new AutomationException(0x80020005L);
	}

	void marshalArrayField(NdrWriter out, String name) throws IOException
	{
		throw new AutomationException(0x80020005L);
	}

	Object unmarshalArray(NdrReader in, int vt) throws IOException
	{
		throw new AutomationException(0x80020005L);
	}

	/** An array of another component type holding the same elements. */
	static Object coerceArray(Object array, Class componentType)
	{
		int n = Array.getLength(array);
		Object r = Array.newInstance(componentType, n);
		for (int i = 0; i < n; i++)
		{
			Array.set(r, i, Array.get(array, i));
		}
		return r;
	}

	public String toString()
	{
		return String.valueOf(value);
	}
}
