package com.lantelio.jintegra;

import java.io.IOException;
import java.security.AccessController;
import java.util.Hashtable;

import com.lantelio.spi.Executor;

/**
 * A Java proxy of a COM object: it holds the object's reference and calls the object's interface by vtable slot.
 * Generated proxy classes extend it. Its statics are the runtime's switchboard: the executor, and the start.
 */
public class Dispatch
{
	static int controlFlag;

	static int flowFlag;

	static int flowMode;

	static int branchFlag;

	static int flowControl;

	static int traceCount;

	static String headerText = "";

	private static Executor executor;

	private static boolean started;

	private StdObjRef objRef;

	private Uuid iid;

	AuthInfo authInfo;

	private ConnectionPointContainer container;

	private final Hashtable cookies = new Hashtable();

	protected Dispatch()
	{
	}

	/**
	 * A proxy of the object that another proxy, an object reference or an OBJREF moniker denotes, for the interface iid
	 * (the reference's own interface when iid is null or empty).
	 */
	public Dispatch(Object src, String iid) throws IOException
	{
		this(src, iid, null);
	}

	/** The same, calling the object with the login authInfo (NTLM); null calls without one. */
	public Dispatch(Object src, String iid, AuthInfo authInfo) throws IOException
	{
		start();
		this.authInfo = authInfo;
		if (src instanceof RemoteObjRef) src = ((RemoteObjRef) src).getJintegraDispatch();
		if (src instanceof Dispatch) objRef = ((Dispatch) src).getObjRef();
		else if (src instanceof StdObjRef) objRef = (StdObjRef) src;
		else if (src instanceof String) objRef = StdObjRef.fromMoniker((String) src);
		else throw new AutomationException(0x80004002L);
		// A QueryInterface round trip happens only when the asked iid differs from the reference's
		// own.
		this.iid = iid == null || iid.length() == 0 ? objRef.iid : new Uuid(iid);
		if (this.iid != null && !this.iid.equals(objRef.iid)) queryInterface();
	}

	/**
	 * A proxy of a new object of the class clsid, created on host (a name or address; "host[port]" for another port
	 * than the resolver's 135) by the host's activation service, for IDispatch.
	 */
	public Dispatch(Uuid clsid, String host) throws IOException
	{
		this(clsid, host, null);
	}

	/** The same, activating and calling the object with the login authInfo (NTLM); null calls without one. */
	public Dispatch(Uuid clsid, String host, AuthInfo authInfo) throws IOException
	{
		start();
		this.authInfo = authInfo;
		iid = ComConstants.IID_IDISPATCH;
		objRef = Connection.forHost(host).activate(clsid, iid, authInfo);
	}

	protected String getJintegraVersion()
	{
		return ErrorMessages.CONFIG_VERSION;
	}

	StdObjRef getObjRef()
	{
		return objRef;
	}

	/** Replaces the held reference by one for this proxy's own interface. */
	void queryInterface() throws IOException
	{
		StdObjRef r = objRef.queryInterface(iid, authInfo);
		if (r == null) throw new AutomationException(0x80004002L);
		objRef = r;
	}

	/** Calls method vtblIndex of this proxy's interface; out parameters come back in their one-element arrays. */
	Object vtblInvoke(String name, int vtblIndex, Object[] args) throws IOException
	{
		Marshaller m = prepare(new Marshaller(iid, vtblIndex, args));
		Request req = new Request(vtblIndex, m.buildRequest().toBytes(), name, null);
		objRef.sendRequest(req, iid, authInfo);
		m.readOutArgs(req.getResponseStream());
		long hr = req.getResponseStream().readUnsignedInt(null, null);
		if (hr != 0L) throw new AutomationException(hr);
		MemberDesc md = m.desc;
		int last = md.params.length - 1;
		return last >= 0 && md.params[last].isRetval() ? java.lang.reflect.Array.get(m.args[last], 0) : null;
	}

	/**
	 * Every call goes out as DCOM 5.minor. It carries the thread's causality, or a fresh Uuid per
	 * call when the thread has none.
	 */
	private static Marshaller prepare(Marshaller m)
	{
		m.setVersion(5, Connection.defaultMinorVersion);
		m.setUuid(CausalityTable.currentCausality() == null ? new Uuid() : CausalityTable.currentCausality());
		return m;
	}

	/** Sends an IDispatch call (opnum 5 or 6) whose arguments follow the ORPCTHIS in w; the answer's stream. */
	private NdrReader callIDispatch(int opnum, String name, NdrWriter w) throws IOException
	{
		Request req = new Request(opnum, w.toBytes(), name, null);
		objRef.sendRequest(req, ComConstants.IID_IDISPATCH, authInfo);
		return req.getResponseStream();
	}

	/** IDispatch::GetIDsOfNames for one name: its DISPID. */
	public int getIdOfName(String name) throws IOException
	{
		NdrWriter w = prepare(new Marshaller(new MemberDesc(name, new Class[0], new Param[0]))).buildRequest();
		// GetIDsOfNames takes IID_NULL as riid, then cNames 1 and a pointer to the one name.
		w.writeUuid(ComConstants.NULL_UUID, null);
		w.writeUnsignedInt(1L, null, null);
		w.writeUnsignedInt(w.nextPointerId(), null, null);
		// Conformant varying string: max count, offset 0, actual count, each counting the
		// terminator. For example, "Name" gives 5, 0, 5.
		for (int i = 0; i < 3; i++)
		{
			w.writeUnsignedInt(i == 1 ? 0 : name.length() + 1, null, null);
		}
		w.writeUtf16(name, null);
		w.writeShort(0, null, null);
		// cNames again, then lcid 0.
		w.writeUnsignedInt(1L, null, null);
		w.writeUnsignedInt(0L, null, null);
		NdrReader in = callIDispatch(5, name, w);
		// Skips the DISPID array's count; only one DISPID is asked for.
		in.readUnsignedInt(null, null);
		int id = in.readInt(null, null);
		long hr = in.readUnsignedInt(null, null);
		if (hr != 0L) throw new AutomationException(hr, name, null);
		return id;
	}

	/**
	 * IDispatch::Invoke by name: flags 1 calls a method, 2 gets a property, 4 puts one (its value the last argument).
	 * The result comes back as the Java value of its VARIANT (a Dispatch for an object); a failure as an AutomationException.
	 */
	public Object invoke(String name, int flags, Object[] args) throws IOException
	{
		int dispId = getIdOfName(name);
		// Mask 12 takes both property put (4) and put by reference (8). Either one needs the one
		// named argument.
		boolean put = (flags & 12) != 0;
		NdrWriter w = prepare(new Marshaller(new MemberDesc(name, new Class[0], new Param[0]))).buildRequest();
		// dispIdMember, IID_NULL, lcid 0, then wFlags.
		w.writeInt(dispId, null, null);
		w.writeUuid(ComConstants.NULL_UUID, null);
		w.writeUnsignedInt(0L, null, null);
		w.writeUnsignedInt(flags, null, null);
		w.writeUnsignedInt(w.nextPointerId(), null, null);
		// DISPPARAMS: rgvarg pointer, rgdispidNamedArgs pointer (null unless put), cArgs,
		// cNamedArgs, then rgvarg's count and one pointer per argument.
		w.writeUnsignedInt(put ? w.nextPointerId() : 0L, null, null);
		w.writeUnsignedInt(args.length, null, null);
		w.writeUnsignedInt(put ? 1L : 0L, null, null);
		w.writeUnsignedInt(args.length, null, null);
		for (int i = 0; i < args.length; i++)
		{
			w.writeUnsignedInt(w.nextPointerId(), null, null);
		}
		// DISPPARAMS hold the arguments last to first
		for (int i = args.length - 1; i >= 0; i--)
		{
			new Variant(name, 12, args[i]).writeTo(w);
		}
		if (put)
		{
			w.writeUnsignedInt(1L, null, null);
			// -3 is DISPID_PROPERTYPUT, which marks the first element of rgvarg (the last Java
			// argument) as the value being put.
			w.writeInt(-3, null, null);
		}
		// cVarRef and the counts of the two by-reference arrays, all zero.
		for (int i = 0; i < 3; i++)
		{
			w.writeUnsignedInt(0L, null, null);
		}
		NdrReader in = callIDispatch(6, name, w);
		in.readUnsignedInt(null, null);
		Variant result = new Variant(name);
		result.readFrom(in);
		// the EXCEPINFO (MS-OAUT 2.2.34): its three BSTR pointers, whose strings follow it, and its scode
		in.readShort(null, null);
		in.readShort(null, null);
		long[] texts = new long[3];
		for (int i = 0; i < texts.length; i++)
		{
			texts[i] = in.readUnsignedInt(null, null);
		}
		for (int i = 0; i < 3; i++)
		{
			in.readUnsignedInt(null, null);
		}
		long code = in.readUnsignedInt(null, null);
		String source = texts[0] == 0L ? null : in.readBstr(null);
		String description = texts[1] == 0L ? null : in.readBstr(null);
		if (texts[2] != 0L) in.readBstr(null);
		// pArgErr, rgVarRef's count (no argument goes by reference) and the HRESULT
		in.readUnsignedInt(null, null);
		in.readUnsignedInt(null, null);
		long hr = in.readUnsignedInt(null, null);
		// 0x80020009 is DISP_E_EXCEPTION: the scode from EXCEPINFO is thrown in its place, unless
		// the server left it zero.
		if (hr != 0L) throw new AutomationException(hr == 0x80020009L && code != 0L ? code : hr, source, description);
		Object value = result.getVARIANT();
		// A returned object proxy inherits this proxy's login, so calls on it log in the same way.
		if (value instanceof Dispatch && ((Dispatch) value).authInfo == null) ((Dispatch) value).authInfo = authInfo;
		return value;
	}

	/** Subscribes a listener to the object's events of the event interface iid through its connection point. */
	public void addListener(String iid, Object listener) throws IOException
	{
		if (container == null) container = new ConnectionPointContainer(objRef, authInfo);
		cookies.put(listener, container.getConnectionPoint(new Uuid(iid), authInfo).subscribe(listener, listener, authInfo));
	}

	public void removeListener(String iid, Object listener) throws IOException
	{
		// The listener's cookie is taken out here, so unsubscribing the same listener again passes
		// null.
		container.getConnectionPoint(new Uuid(iid), authInfo).unsubscribe((Long) cookies.remove(listener), listener, authInfo);
	}

	/** Releases the remote references this proxy holds (with its connection points). */
	public void release()
	{
		// The connection points are released before the proxy's own reference.
		if (container != null) container.release(authInfo);
		Cleaner.release(this);
	}

	public String toString()
	{
		return String.valueOf(objRef);
	}

	static Executor getExecutor()
	{
		return executor;
	}

	static Executor getScheduler()
	{
		return getExecutor();
	}

	static void setExecutor(Executor e)
	{
		executor = e;
	}

	/** Starts the runtime once: the settings' checks, the executor, the listener and the release at shutdown. */
	static synchronized void start()
	{
		if (started) return;
		AccessController.doPrivileged(new SpiManagerInitializer());
		started = true;
	}

	/** Checks the licence the runtime runs under; without a valid one it refuses. */
	static void prepareRuntime()
	{
		Jvm.checkLicense();
	}

	static void startRuntime()
	{
		Runtime.getRuntime().addShutdownHook(new ShutdownHook());
		OxidResolverServer.getBindings();
	}

	static boolean isPingingEnabled()
	{
		return true;
	}

	static boolean isAsyncReleaseEnabled()
	{
		return false;
	}

	/** Native mode serves objects through the in-process COM library; the setting JINTEGRA_NATIVE_MODE turns it on. */
	static boolean isNativeMode()
	{
		return ConfigSettings.isNativeMode();
	}

	/**
	 * Returns its argument unchanged.
	 */
	static boolean isEnabled(boolean b)
	{
		return b;
	}
}
