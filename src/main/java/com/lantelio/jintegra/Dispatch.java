package com.lantelio.jintegra;

import java.io.IOException;
import java.security.AccessController;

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

	protected Dispatch()
	{
	}

	/**
	 * A proxy of the object that another proxy, an object reference or an OBJREF moniker denotes, for the interface iid
	 * (the reference's own interface when iid is null or empty).
	 */
	public Dispatch(Object src, String iid) throws IOException
	{
		if (src instanceof RemoteObjRef) src = ((RemoteObjRef) src).getJintegraDispatch();
		if (src instanceof Dispatch) objRef = ((Dispatch) src).getObjRef();
		else if (src instanceof StdObjRef) objRef = (StdObjRef) src;
		else if (src instanceof String) objRef = StdObjRef.fromMoniker((String) src);
		else throw new AutomationException(0x80004002L);
		this.iid = iid == null || iid.length() == 0 ? objRef.iid : new Uuid(iid);
		if (this.iid != null && !this.iid.equals(objRef.iid)) queryInterface();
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
		Marshaller m = new Marshaller(iid, vtblIndex, args);
		m.setVersion(5, Connection.defaultMinorVersion);
		m.setUuid(ObjectTable2.currentCausality() == null ? new Uuid() : ObjectTable2.currentCausality());
		Request req = new Request(vtblIndex, m.buildRequest().toBytes(), name, null);
		objRef.sendRequest(req, iid, authInfo);
		m.readOutArgs(req.getResponseStream());
		long hr = req.getResponseStream().readUnsignedInt(null, null);
		if (hr != 0L) throw new AutomationException(hr);
		MemberDesc md = m.desc;
		int last = md.params.length - 1;
		return last >= 0 && md.params[last].isRetval() ? java.lang.reflect.Array.get(m.args[last], 0) : null;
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
		OxidResolver2.getBindings();
	}

	static boolean isPingingEnabled()
	{
		return true;
	}

	static boolean isAsyncReleaseEnabled()
	{
		return false;
	}

	/** Native mode serves objects through the in-process COM library, which this runtime does not load by itself. */
	static boolean isNativeMode()
	{
		return false;
	}

	static boolean isEnabled(boolean b)
	{
		return b;
	}
}
