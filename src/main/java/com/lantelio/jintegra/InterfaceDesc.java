package com.lantelio.jintegra;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A COM interface as a generated proxy class describes it: its IID, its Java class, and its methods by vtable slot
 * (the first slot after IUnknown's three, or after IDispatch's seven for kind 7).
 */
public class InterfaceDesc
{
	public static Hashtable interfacesByIid = new Hashtable();
	private static final Vector registeredIids = new Vector();

	/**
	 * These two interfaces are known before any proxy class registers its own.
	 */
	static
	{
		// IDispatch itself: its methods are served by the stub's own IDispatch
		interfacesByIid.put(ComConstants.IID_IDISPATCH, new InterfaceDesc(ComConstants.IID_IDISPATCH, Object.class, null, 7, new MemberDesc[0]));
		// IEnumVARIANT::Next(celt, rgVar, pCeltFetched), served by EnumerationWrapper: rgVar holds pCeltFetched VARIANTs
		Param elements = new Param("", 0x400C, Param.OUT, 8, Object.class, null);
		// Index 2 is pCeltFetched: it gives how many of rgVar's VARIANTs are sent.
		elements.arraySizeParamIndex = 2;
		interfacesByIid.put(ComConstants.IID_IENUM_VARIANT, new InterfaceDesc(ComConstants.IID_IENUM_VARIANT, EnumerationWrapper.class, EnumerationWrapper.class, 3, new MemberDesc[] {
			new MemberDesc("next", new Class[] {int.class, Object[][].class, int[].class}, new Param[] {new Param("", 19, Param.IN, 4, null, null),
				elements, new Param("", 19, Param.OUT, 4, null, null), new Param("", 24, Param.RETVAL, 0, null, null)})}));
	}

	Uuid iid;
	Class javaClass;
	Object implementation;
	Object typeInfo;
	int kind;
	MemberDesc[] members;

	public InterfaceDesc(Uuid iid, Class javaClass, Object implementation, int kind, MemberDesc[] members)
	{
		this.iid = iid;
		this.javaClass = javaClass;
		this.implementation = implementation;
		this.kind = kind;
		this.members = members;
	}

	public static void registerIid(Uuid iid)
	{
		// Each IID is kept once.
		if (!registeredIids.contains(iid)) registeredIids.addElement(iid);
	}

	static InterfaceDesc forIid(Uuid iid)
	{
		return (InterfaceDesc) interfacesByIid.get(iid);
	}

	MemberDesc getMember(int methodIndex)
	{
		// For kind 7, slot 7 is members[0]; otherwise slot 3 is. IEnumVARIANT's Next, slot 3 of a
		// kind-3 interface, is members[0].
		return members[methodIndex - (kind == 7 ? 7 : 3)];
	}

	static MemberDesc getMemberDesc(Uuid iid, int methodIndex) throws AutomationException
	{
		InterfaceDesc d = forIid(iid);
		if (d == null) throw new AutomationException(0x80004002L);
		return d.getMember(methodIndex);
	}

	/** A proxy for an incoming interface pointer: the interface's proxy class when it is known, else a Dispatch. */
	static Object createProxy(StdObjRef ref, Uuid iid) throws java.io.IOException
	{
		InterfaceDesc d = iid == null ? null : forIid(iid);
		// Interfaces, unknown IIDs and IDispatch get a plain Dispatch. Otherwise the proxy class
		// needs a public constructor taking one Object.
		if (d != null && !d.javaClass.isInterface() && d.javaClass != Object.class)
		{
			try
			{
				return d.javaClass.getConstructor(new Class[] {Object.class}).newInstance(new Object[] {ref});
			}
			catch (Exception e)
			{
				throw new AutomationException(e);
			}
		}
		return new Dispatch(ref, null);
	}
}
