/*
 * Serves incoming object-RPC calls for one exported Java object. Each stub owns a set of interface
 * pointer ids (ipids) registered with ProxyRegistry, and dispatchRequest routes a call by its ipid
 * to the IDispatch, connection-point, error-info, remote-unknown, connection-enumeration or
 * per-interface handlers, which read arguments from an NdrReader and write the reply to an
 * NdrWriter. References handed out through createStdObjRef, createStdObjRefFor and
 * queryInterfaceRef add their public counts to refCount; release subtracts, and when the count
 * reaches zero releaseResources removes the registry entries and releases the target.
 * checkIdleTimeout lets a periodic caller drop all references of a stub unused past the configured
 * idle time, with touch recording use. Event sinks live in ObjectTable instances that
 * findConnectionPoint creates on demand, keyed both by a new ipid and by the event interface id.
 */
package com.lantelio.jintegra;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

final class ComObjectStub extends ObjectProxy
{
	/**
	 * Maps each ipid handed out for a specific interface by queryInterfaceRef or registerInterface
	 * to its InterfaceDesc; invokeMember looks calls up here and releaseResources unregisters
	 * every key.
	 */
	private Hashtable interfaceDescs;
	/**
	 * Maps the ipid of each connection point created by findConnectionPoint to its ObjectTable of
	 * sinks; dispatchRequest treats any ipid found here as a connection-point call.
	 */
	private Hashtable sinkProxies;
	/**
	 * Next id for stubs built without an explicit id; seeded from the clock in the static block
	 * and incremented under idLock.
	 */
	private static long nextObjectId;
	private long objectId;
	/**
	 * Guards the instanceCounter and nextObjectId increments; created in the static block, so it
	 * exists before any constructor runs.
	 */
	private static Object idLock;
	/**
	 * Fixed ipids made per stub; dispatchRequest compares each incoming ipid against them before
	 * falling back to interfaceDescs.
	 */
	private Uuid dispatchUuid;
	private Uuid connectionPointContainerUuid;
	private Uuid supportErrorInfoUuid;
	private Uuid remUnknownUuid;
	private Uuid spareUuid;
	private Uuid enumConnectionsUuid;
	/**
	 * Outstanding references, read and changed under this object's monitor by addRef, release and
	 * checkIdleTimeout; reaching exactly zero in release runs releaseResources.
	 */
	long refCount;
	/**
	 * Millisecond time of last use, set at construction and by touch, compared against the idle
	 * limit in checkIdleTimeout.
	 */
	private long lastUsedTime;
	int instanceIndex;
	static volatile int instanceCounter;
	Throwable lastError;
	
	/**
	 * A countZeroTime other than -1 is reset to 0, clearing any delayed-release time that release
	 * may have set.
	 */
	synchronized void addRef(int refs)
	{
		this.refCount += refs;
		if (countZeroTime != -1L)
		{
			countZeroTime = 0L;
		}
		Log.log(3, decode("") + this.refCount + decode("") + this);
	}
	
	/**
	 * When the count falls to exactly 1 while releaseDelay is nonzero, countZeroTime becomes now
	 * plus releaseDelay. This pairs with the extra reference the constructors take when
	 * releaseDelay is nonzero: a stub created with count 2 (one initial plus the delay reference)
	 * drops to 1 on its first release and gets that time set.
	 */
	synchronized void release(long refs)
	{
		this.refCount -= refs;
		Log.log(3, decode("") + this.refCount + decode("") + this);
		if (this.refCount == 0L)
		{
			Log.log(3, this + decode(""));
			releaseResources();
			if (Dispatch.controlFlag == 0) return;
		}
		if ((countZeroTime != -1L) && (this.refCount == 1L) && (ObjectProxy.releaseDelay != 0L))
		{
			countZeroTime = System.currentTimeMillis() + ObjectProxy.releaseDelay;
		}
	}
	
	/**
	 * Returns a millisecond delay: 120000 when the stub is already at zero references or has just
	 * been released for idleness, the time left before the idle limit otherwise, and 0 when no
	 * idle timeout is configured.
	 */
	synchronized long checkIdleTimeout(long currentTime)
	{
		if (this.refCount == 0L)
		{
			return 120000L;
		}
		
		Log.log(3, this + decode("") + (currentTime - this.lastUsedTime) / 1000L + decode(""));
		if (ConfigSettings.getIdleTimeoutMinutes() != 0)
		{
			// Example: a 10-minute limit is 600000 ms; a last use 700000 ms ago releases
			// everything, while one 100000 ms ago returns 500000 from the line below.
			if (this.lastUsedTime < currentTime - ConfigSettings.getIdleTimeoutMinutes() * 60 * 1000)
			{
				Log.log(2, this + decode("") + ConfigSettings.getIdleTimeoutMinutes() + decode(""));
				// release is synchronized on the same monitor, so this reentrant call is allowed;
				// passing the whole count drives it to zero and runs releaseResources.
				release(this.refCount);
				return 120000L;
			}
	
			return this.lastUsedTime + ConfigSettings.getIdleTimeoutMinutes() * 60 * 1000 - currentTime;
		}
	
		return 0L;
	}
	
	/**
	 * Runs only when the count reaches zero; afterwards target and context are null, so calls
	 * routed to this stub can no longer reach the object.
	 */
	private void releaseResources()
	{
		if (this.dispatchUuid != null)
		{
			ProxyRegistry.removeByUuid(this.dispatchUuid);
		}
		
		if (this.connectionPointContainerUuid != null)
		{
			ProxyRegistry.removeByUuid(this.connectionPointContainerUuid);
		}
		
		if (this.supportErrorInfoUuid != null)
		{
			ProxyRegistry.removeByUuid(this.supportErrorInfoUuid);
		}
		
		if (this.remUnknownUuid != null)
		{
			ProxyRegistry.removeByUuid(this.remUnknownUuid);
		}
		
		if (this.spareUuid != null)
		{
			ProxyRegistry.removeByUuid(this.spareUuid);
		}

		if (this.enumConnectionsUuid != null)
		{
			ProxyRegistry.removeByUuid(this.enumConnectionsUuid);
			// A ConnectionEnumerator target also has its enumeration ipid unregistered from it.
			if (this.target instanceof ConnectionEnumerator)
			{
				((ConnectionEnumerator) this.target).unregister(this.enumConnectionsUuid);
			}
		}

		if (this.interfaceDescs != null)
		{
			// Every per-interface ipid is removed from the registry; the map itself is left
			// intact.
			Enumeration e = this.interfaceDescs.keys();
			while (e.hasMoreElements())
			{
				Uuid u = (Uuid) e.nextElement();
				ProxyRegistry.removeByUuid(u);
			}
		}
	
		if (this.sinkProxies != null)
		{
			// Hashtable key Enumerations are not fail-fast, so removing entries while walking the
			// keys does not throw ConcurrentModificationException.
			Enumeration e = this.sinkProxies.keys();
			while (e.hasMoreElements())
			{
				Uuid u = (Uuid) e.nextElement();
				this.sinkProxies.remove(u); 
				ProxyRegistry.removeByUuid(u);
			}
		}
	
		if (this.connectionPoints != null)
		{
			Enumeration e = this.connectionPoints.keys();
			while (e.hasMoreElements())
			{
				Uuid u = (Uuid) e.nextElement();
				this.connectionPoints.remove(u); 
				ProxyRegistry.removeByUuid(u);
			}
		}

		// After all ipids go, the object id entry and the export are removed, and ObjectReleaser
		// receives the target before the references are cleared.
		ProxyRegistry.removeById(this.objectId);
		ProxyRegistry.unexport(this.target);
		ObjectReleaser.release(this.target);
		this.target = null;
		this.context = null;
	}
	
	long getLastUsedTime()
	{
		return this.lastUsedTime;
	}
	
	void touch()
	{
		this.lastUsedTime = System.currentTimeMillis();
	}
	
	/**
	 * Creates a stub with a fresh object id and one initial reference, plus one more when
	 * releaseDelay is nonzero; the five fixed ipids that get registered and the id let incoming
	 * calls find this stub.
	 */
	ComObjectStub(Object object, Object factory)
	{
		super(object, factory);
		this.interfaceDescs = new Hashtable();
		this.sinkProxies = new Hashtable();
		this.dispatchUuid = new Uuid();
		this.connectionPointContainerUuid = new Uuid();
		this.supportErrorInfoUuid = new Uuid();
		this.remUnknownUuid = new Uuid();
		this.spareUuid = new Uuid();
		this.enumConnectionsUuid = new Uuid();
		this.refCount = 0L;
		this.lastUsedTime = System.currentTimeMillis();
			
		synchronized (idLock)
		{
			this.instanceIndex = (instanceCounter++);
		}
	
		// The initial reference is counted before any registration, so the count is at least 1
		// once the stub becomes reachable through the registry.
		addRef(1);
		synchronized (idLock)
		{
			this.objectId = (nextObjectId++);
		}

		ProxyRegistry.putByUuid(this.dispatchUuid, this);
		ProxyRegistry.putByUuid(this.connectionPointContainerUuid, this);
		ProxyRegistry.putByUuid(this.supportErrorInfoUuid, this);
		ProxyRegistry.putByUuid(this.remUnknownUuid, this);
		ProxyRegistry.putByUuid(this.enumConnectionsUuid, this);
		ProxyRegistry.putById(this.objectId, this);
	
		if (ObjectProxy.releaseDelay != 0L)
		{
			addRef(1);
		}
	}
	
	/**
	 * Registers like the other constructor but keeps the caller's object id and takes no initial
	 * reference, so the count starts at 0, or 1 when releaseDelay is nonzero; further references
	 * come from later addRef calls such as those in createStdObjRef.
	 */
	ComObjectStub(Object object, long objectId, Object factory)
	{
		super(object, factory);
		this.interfaceDescs = new Hashtable();
		this.sinkProxies = new Hashtable();
		this.dispatchUuid = new Uuid();
		this.connectionPointContainerUuid = new Uuid();
		this.supportErrorInfoUuid = new Uuid();
		this.remUnknownUuid = new Uuid();
		this.spareUuid = new Uuid();
		this.enumConnectionsUuid = new Uuid();
		this.refCount = 0L;
		this.lastUsedTime = System.currentTimeMillis();
			
		synchronized (idLock)
		{
			this.instanceIndex = (instanceCounter++);
		}
	
		this.objectId = objectId;
	
		ProxyRegistry.putByUuid(this.dispatchUuid, this);
		ProxyRegistry.putByUuid(this.connectionPointContainerUuid, this);
		ProxyRegistry.putByUuid(this.supportErrorInfoUuid, this);
		ProxyRegistry.putByUuid(this.remUnknownUuid, this);
		ProxyRegistry.putByUuid(this.enumConnectionsUuid, this);
		ProxyRegistry.putById(this.objectId, this);
	
		if (ObjectProxy.releaseDelay != 0L)
		{
			addRef(1);
		}
	}
	
	/**
	 * The new reference names this object id, the registry start time, the resolver bindings and
	 * the dispatch ipid; refCount grows by the number of public references it carries.
	 */
	StdObjRef createStdObjRef()
	{
		StdObjRef oref = new StdObjRef(this.objectId, ProxyRegistry.getStartTime(), OxidResolverServer.getBindings(), this.dispatchUuid);
		addRef(oref.getCPublicRefs());
		return oref;
	}
	
	/**
	 * Same as createStdObjRef but for a chosen ipid; queryInterfaceRef and findConnectionPoint use
	 * it, so each reference they return also raises refCount.
	 */
	StdObjRef createStdObjRefFor(Uuid ipid)
	{
		StdObjRef oref = new StdObjRef(this.objectId, ProxyRegistry.getStartTime(), OxidResolverServer.getBindings(), ipid);
		addRef(oref.getCPublicRefs());
		return oref;
	}

	/**
	 * Only invokeMember can return a non-null AutomationException, and it does so after its reply,
	 * status included, has already been written; the fixed handlers write their whole reply or
	 * throw.
	 */
	AutomationException dispatchRequest(NdrReader in, NdrWriter out, Uuid ipid, int methodIndex) throws IOException
	{
		if (ipid.equals(this.connectionPointContainerUuid))
		{
			handleConnectionPointContainer(in, out, methodIndex);
			if (Dispatch.controlFlag == 0) return null;
		}

		// Connection-point ipids are not fixed; findConnectionPoint creates them and stores them
		// here.
		if (this.sinkProxies.containsKey(ipid))
		{
			handleConnectionPointRequest(in, out, methodIndex, ipid);
			if (Dispatch.controlFlag == 0) return null;
		}

		if (ipid.equals(this.dispatchUuid))
		{
			handleIDispatchRequest(in, out, methodIndex);
			if (Dispatch.controlFlag == 0) return null;
		}

		if (ipid.equals(this.supportErrorInfoUuid))
		{
			handleSupportErrorInfo(in, out, methodIndex);
			if (Dispatch.controlFlag == 0) return null;
		}
	
		if (ipid.equals(this.remUnknownUuid))
		{
			handleRemUnknown(in, out, methodIndex);
			if (Dispatch.controlFlag == 0) return null;
		}

		if (ipid.equals(this.enumConnectionsUuid))
		{
			handleConnectionEnum(in, out, methodIndex, ipid);
			if (Dispatch.controlFlag == 0) return null;
		}
	
		// Any other ipid must be a per-interface one; an unknown ipid fails inside invokeMember
		// with RemoteIOException.
		return invokeMember(in, out, ipid, methodIndex);
	}
	
	/**
	 * Answers methods 3 and 5 with fixed values without reading input or changing refCount; any
	 * other index is logged and rejected with RemoteIOException(1745).
	 */
	private void handleRemUnknown(NdrReader in, NdrWriter out, int methodIndex) throws IOException
	{
		switch (methodIndex)
		{
			case 3 : // RemQueryInterface
			{
				Log.log(2, decode("") + this + decode(""));
				
				out.writeUnsignedInt(1L, decode(""), decode(""));
				out.writeUnsignedInt(1L, decode(""), decode(""));
				out.writeUnsignedInt(1L, decode(""), decode(""));
				if (Dispatch.controlFlag == 0) return;
			}
		
			case 5 : // RemRelease
			{
				Log.log(2, decode("") + this + decode(""));
				
				out.writeUnsignedInt(1L, decode(""), decode(""));
				out.writeUnsignedInt(1L, decode(""), decode(""));
				out.writeUnsignedInt(0L, decode(""), decode(""));
				if (Dispatch.controlFlag == 0) return;
			}
		}
	
		Log.log(1, ErrorMessages.translate(ErrorMessages.ITYPE_INFO_METHOD_NOT_IMPLEMENTED, Integer.toString(methodIndex)));
		throw new RemoteIOException(1745L);
	}
	
	/**
	 * Reads the queried interface id only to log it and answers 0 for every id; indices other than
	 * 3 are rejected.
	 */
	private void handleSupportErrorInfo(NdrReader in, NdrWriter out, int methodIndex) throws IOException
	{
		switch (methodIndex)
		{
			case 3 : // InterfaceSupportsErrorInfo
			{
				in.traceBegin(decode(""));
				
				Uuid iid = in.readUuid(decode(""), decode(""));
				
				in.traceEnd();
				
				Log.log(2, decode("") + this);
				Log.log(3, decode("") + this + decode("") + iid);
				
				out.traceBegin(decode(""));
				out.writeUnsignedInt(0L, decode(""), decode(""));
				out.traceEnd();
				if (Dispatch.controlFlag == 0) return;
			}
		}
		Log.log(1, ErrorMessages.translate(ErrorMessages.ISUPPORT_ERROR_INFO_METHOD_NOT_IMPLEMENTED, Integer.toString(methodIndex)));
		throw new RemoteIOException(1745L);
	}
	
	/**
	 * Methods 5, 6 and 7 on a connection-point ipid go to advise, unadvise and enumConnections,
	 * all using the ObjectTable stored under that ipid.
	 */
	private void handleConnectionPointRequest(NdrReader in, NdrWriter out, int methodIndex, Uuid ipid) throws IOException
	{
		switch (methodIndex)
		{
			case 5 :
			{
				advise(in, out, ipid);
				if (Dispatch.controlFlag == 0) return;
			}

			case 6 :
			{
				unadvise(in, out, ipid);
				if (Dispatch.controlFlag == 0) return;
			}

			case 7 :
			{
				enumConnections(in, out, ipid);
				if (Dispatch.controlFlag == 0) return;
			}

			default :
			{
				Log.log(1, ErrorMessages.translate(ErrorMessages.ICONNECTION_POINT_METHOD_NOT_IMPLEMENTED, Integer.toString(methodIndex)));
				throw new RemoteIOException(1745L);
			}
		}
	}

	/**
	 * Reads and discards a leading 32-bit value, then the sink's object reference, registers the
	 * sink in this point's ObjectTable and replies with the cookie it returns and status 0. A
	 * failure in exportObject leaves the reply unwritten and becomes a RuntimeException; writer
	 * IOExceptions are wrapped the same way because the Exception clause catches them too.
	 */
	private void advise(NdrReader in, NdrWriter out, Uuid ipid) throws IOException
	{
		Log.log(2, decode("") + this + decode(""));
		in.traceBegin(decode(""));
	
		in.readUnsignedInt(decode(""), decode(""));
	
		StdObjRef oref = new StdObjRef(false, in);
	
		in.traceEnd();
		try
		{
			ObjectTable ot = (ObjectTable) this.sinkProxies.get(ipid);
			long cookie = ot.exportObject(oref);
			out.traceBegin(decode(""));
			out.writeUnsignedInt(cookie, decode(""), decode(""));
			out.writeUnsignedInt(0L, decode(""), decode(""));
			out.traceEnd();
			return;
		}
		catch (InvocationTargetException ite)
		{
			Log.logWarning(ErrorMessages.translate(ErrorMessages.PROXY_NOT_FOUND_OR_NOT_CREATED, ite));
			ite.getTargetException().printStackTrace();

			throw new RuntimeException(ErrorMessages.translate(ErrorMessages.PROXY_NOT_FOUND_OR_NOT_CREATED, ite.getTargetException()));
		}
		catch (Exception e)
		{
			Log.logWarning(ErrorMessages.translate(ErrorMessages.PROXY_NOT_FOUND_OR_NOT_CREATED, e));
			e.printStackTrace();

			throw new RuntimeException(ErrorMessages.translate(ErrorMessages.PROXY_NOT_FOUND_OR_NOT_CREATED, e));
		}
	}

	/**
	 * The finally block writes a status in every case: 0 after releaseHandle succeeds, otherwise
	 * the initial code, the same one writeInvokeResult uses for DISP_E_EXCEPTION, even while a
	 * reflective failure propagates as a RuntimeException.
	 */
	private void unadvise(NdrReader in, NdrWriter out, Uuid ipid) throws IOException
	{
		Log.log(2, decode("") + this + decode(""));
		in.traceBegin(decode(""));
	
		long cookie = in.readUnsignedInt(decode(""), decode(""));
		in.traceEnd();
	
		long rc = 2147614729L;
		try
		{
			ObjectTable ot = (ObjectTable) this.sinkProxies.get(ipid);
			ot.releaseHandle(cookie);
			rc = 0L;
		}
		catch (IllegalAccessException iae)
		{
			Log.logWarning(ErrorMessages.translate(ErrorMessages.PROXY_NOT_FOUND_OR_NOT_CREATED, iae));
			throw new RuntimeException(ErrorMessages.translate(ErrorMessages.PROXY_NOT_FOUND_OR_NOT_CREATED, iae));
		}
		catch (InvocationTargetException ite)
		{
			Log.logWarning(ErrorMessages.translate(ErrorMessages.PROXY_NOT_FOUND_OR_NOT_CREATED, ite));
			throw new RuntimeException(ErrorMessages.translate(ErrorMessages.PROXY_NOT_FOUND_OR_NOT_CREATED, ite.getTargetException()));
		}
		finally
		{
			out.traceBegin(decode(""));
			out.writeUnsignedInt(rc, decode(""), decode(""));
			out.traceEnd();
		}
	}

	/**
	 * Reads no arguments; replies with a pointer id, a new ConnectionEnumerator over this point's
	 * table marshalled as IEnumConnections, and status 0.
	 */
	private void enumConnections(NdrReader in, NdrWriter out, Uuid ipid) throws IOException
	{
		Log.log(2, decode("") + this + decode(""));
		in.traceBegin(decode(""));
		
		in.traceEnd();
		
		out.traceBegin(decode(""));
		
		out.writeUnsignedInt(out.nextPointerId(), decode(""), decode(""));
		
		ObjectTable ot = (ObjectTable) this.sinkProxies.get(ipid);
		ProxyRegistry.marshalObject(new ConnectionEnumerator(ot), ComConstants.IID_IENUM_CONNECTIONS, null).write(out, ComConstants.IID_IENUM_CONNECTIONS, false);

		Log.logDebug(decode("") + this.enumConnectionsUuid);
		
		out.writeUnsignedInt(0L, decode(""), decode(""));
		out.traceEnd();
	}

	/**
	 * Only method 3 is handled; other indices are logged and rejected.
	 */
	private void handleConnectionEnum(NdrReader in, NdrWriter out, int methodIndex, Uuid ipid) throws IOException
	{
		switch (methodIndex)
		{
			case 3 :
			{
				enumNextConnections(in, out, ipid);
				if (Dispatch.controlFlag == 0) return;
			}

			default :
			{
				Log.log(1, ErrorMessages.translate(ErrorMessages.IENUM_CONNECTION_POINTS_METHOD_NOT_IMPLEMENTED, Integer.toString(methodIndex)));
				throw new RemoteIOException(1745L);
			}
		}
	}

	/**
	 * The target of the stub this runs on must be a ConnectionEnumerator, otherwise the cast below
	 * throws ClassCastException.
	 */
	private void enumNextConnections(NdrReader in, NdrWriter out, Uuid ipid) throws IOException
	{
		Log.log(2, decode(""));
		in.traceBegin(decode(""));
		long count = in.readUnsignedInt(decode(""), decode(""));
		// Counts beyond Integer.MAX_VALUE are rejected before the value is narrowed to int.
		if ((count < 0L) || (count > Integer.MAX_VALUE))
		{
			throw new RemoteIOException(2147942487L);
		}

		ConnectionEnumerator enumerator = (ConnectionEnumerator) this.target;
		in.traceEnd();
		// no more sinks come back than the connection point holds
		int size = (int) Math.min(count, enumerator.size());
		long[] cookies = new long[size];
		StdObjRef[] oRefs = new StdObjRef[size];
	
		// next fills at most size slots of both arrays and returns how many it filled.
		int n = enumerator.next(ipid, cookies, oRefs);
		out.traceBegin(decode(""));
		// The array is written with the requested count as its bound, 0 as its offset and n as its
		// length; each returned connection then writes its cookie twice, followed by the sink
		// references.
		out.writeUnsignedInt(count, decode(""), decode(""));
		out.writeUnsignedInt(0L, decode(""), decode(""));
		out.writeUnsignedInt(n, decode(""), decode(""));
		
		for (int j = 0; j < n; j++)
		{
			out.writeUnsignedInt(cookies[j], decode(""), decode(""));
			out.writeUnsignedInt(cookies[j], decode(""), decode(""));
		}
	
		for (int j = 0; j < n; j++)
		{
			// A null reference writes nothing for its slot.
			if (oRefs[j] != null)
			{
				oRefs[j].forInterface(ComConstants.IID_IUNKNOWN, null).write(out, ComConstants.IID_IUNKNOWN, false);
			}
		}

		out.writeUnsignedInt(n, decode(""), decode(""));
		// Status 0 only when exactly count entries came back. Example: count 10 with 3 connections
		// gives size 3, n at most 3, status 1; count 2 with 5 connections gives n 2 and status 0.
		out.writeUnsignedInt((n == count) ? 0L : 1L, decode(""), decode(""));
		out.traceEnd();
	}

	/**
	 * Only method 4 is handled; for other indices a newly created exception's stack trace is
	 * printed to show the calling path before the call is rejected.
	 */
	private void handleConnectionPointContainer(NdrReader in, NdrWriter out, int methodIndex) throws IOException
	{
		switch (methodIndex)
		{
			case 4 :
			{
				findConnectionPoint(in, out);
				if (Dispatch.controlFlag == 0) return;
			}
			
			default :
			{
				Log.log(1, ErrorMessages.translate(ErrorMessages.ICONNECTION_POINT_CONTAINER_METHOD_NOT_IMPLEMENTED, Integer.toString(methodIndex)));
				
				try
				{
					throw new Exception();
				}
				catch (Exception e)
				{
					e.printStackTrace();
		
					throw new RemoteIOException(1745L);
				}
			}
		}
	}

	/**
	 * Looks up the interface id first, so repeated requests for the same id reuse one ObjectTable
	 * and one ipid; otherwise builds a table when the target has matching add and remove listener
	 * methods.
	 */
	private void findConnectionPoint(NdrReader in, NdrWriter out) throws IOException
	{
		in.traceBegin(decode(""));
		Uuid iid = in.readUuid(decode(""), decode(""));
		in.traceEnd();

		Log.log(3, decode("") + iid + decode("") + this);
		ObjectTable ot = (ObjectTable) this.connectionPoints.get(iid);

		if (ot == null)
		{
			String interfaceName = ObjectProxy.interfaceNameFor(iid);
			Class cls = classForName(interfaceName);
			Method addMethod = findAddListenerMethod(interfaceName, eventSetOf(cls));
			Method removeMethod = findRemoveListenerMethod(addMethod);
			// Both listener methods must exist; otherwise nothing is created and the failure reply
			// at the end is written.
			if ((addMethod != null) && (removeMethod != null))
			{
				Uuid iCPIpid = new Uuid();
				// The ipid is registered before the table is built and removed again if
				// construction throws ClassNotFoundException or NoSuchMethodException.
				ProxyRegistry.putByUuid(iCPIpid, this);
				
				Log.log(3, decode(""));
				try
				{
					boolean created = false;

					if (cls != null)
					{
						ot = new ObjectTable(this.target, addMethod, removeMethod, cls, iCPIpid, iid);
						created = true;
					}
					// When no interface class was found, the table is built from the name of the
					// add method's first parameter type.
					if (!created)
					{
						Class[] classes = addMethod.getParameterTypes();
						ot = new ObjectTable(this.target, addMethod, removeMethod, classes[0].getName(), iCPIpid, iid);
					}
					// Stored under both keys: sinkProxies routes later calls on the new ipid,
					// connectionPoints caches the table by interface id.
					this.sinkProxies.put(iCPIpid, ot);
					
					this.connectionPoints.put(iid, ot);
				}
				catch (ClassNotFoundException cnfe) { ProxyRegistry.removeByUuid(iCPIpid); }
				catch (NoSuchMethodException nsme) { ProxyRegistry.removeByUuid(iCPIpid); }
			}
		}
	
		if (ot != null)
		{
			// The table returns the ipid it was constructed with, and the reply references that
			// ipid.
			Uuid iCPIpid = (Uuid) ot.getRemoteObject();
			out.traceBegin(decode(""));
			out.writeUnsignedInt(out.nextPointerId(), decode(""), decode(""));
			StdObjRef cpRef = createStdObjRefFor(iCPIpid);
			cpRef.write(out, ComConstants.IID_ICONNECTION_POINT, false);
		
			out.writeUnsignedInt(0L, decode(""), decode(""));
			out.traceEnd();
			if (Dispatch.controlFlag == 0) return;
		}

		Log.logWarning(ErrorMessages.translate(ErrorMessages.ICONNECTION_POINT_CONTAINER_FIND_CONNECTION_POINT_FAILED, this));
		
		// Failure reply: a null pointer followed by a nonzero status.
		out.traceBegin(decode(""));
		out.writeUnsignedInt(0L, decode(""), decode(""));
		out.writeUnsignedInt(-2147220992L, decode(""), decode(""));
		out.traceEnd();
	}

	/**
	 * Fixed interfaces reuse fixed ipids, and IUnknown shares the dispatch ipid. The collection,
	 * enumeration and generic cases get a new ipid on every call, recorded in interfaceDescs so
	 * invokeMember and releaseResources find it; null means the interface is not offered.
	 */
	StdObjRef queryInterfaceRef(Uuid iid)
	{
		if (iid.equals(ComConstants.IID_IENUM_CONNECTIONS))
		{
			// A target that is not a ConnectionEnumerator falls past this branch to the generic
			// interface lookup below.
			if (this.target instanceof ConnectionEnumerator)
			{
				Log.log(3, decode("") + this);
				return createStdObjRefFor(this.enumConnectionsUuid);
			}

		}
		else if (iid.equals(ComConstants.IID_ICONNECTION_POINT_CONTAINER))
		{
			Log.log(3, decode("") + this);
			return createStdObjRefFor(this.connectionPointContainerUuid);
		}
		else if (iid.equals(ComConstants.IID_IDISPATCH))
		{
			Log.log(3, decode("") + this);
			return createStdObjRefFor(this.dispatchUuid);
		}
		else if (iid.equals(ComConstants.IID_IUNKNOWN))
		{
			Log.log(3, decode("") + this);
			return createStdObjRefFor(this.dispatchUuid);
		}
		else if (iid.equals(ComConstants.IID_ISUPPORT_ERROR_INFO))
		{
			Log.log(3, decode("") + this);
			return createStdObjRefFor(this.supportErrorInfoUuid);
		}

		if (iid.equals(ComConstants.IID_VB_COLLECTION))
		{
			// Offered only when a collection handler exists for the target; addIntermediary
			// records it for this iid.
			Collectionable c = _CollectionProxy.findCollectionHandler(this.target);
			if (c != null)
			{
				Uuid ipid = new Uuid();
				ProxyRegistry.putByUuid(ipid, this);
				this.interfaceDescs.put(ipid, _CollectionProxy.collectionInterface);
				addIntermediary(iid, c);
				Log.log(3, decode("") + this);
				return createStdObjRefFor(ipid);
			}
			Log.log(3, decode("") + this);
			return null;
		}
		else if (iid.equals(ComConstants.IID_IENUM_VARIANT))
		{
			if (this.target instanceof EnumerationWrapper)
			{
				Uuid ipid = new Uuid();
				ProxyRegistry.putByUuid(ipid, this);
				// Hashtable rejects null values, so a null desc from forIid throws
				// NullPointerException here.
				this.interfaceDescs.put(ipid, InterfaceDesc.forIid(ComConstants.IID_IENUM_VARIANT));
				Log.log(3, decode("") + this);
				return createStdObjRefFor(ipid);
			}
			
			Log.log(3, decode("") + this);
			return null;
		}

		// Generic case: the interface is loaded and the target must be an instance of its Java
		// class.
		loadInterface(iid);
		InterfaceDesc id = InterfaceDesc.forIid(iid);
		if ((id != null) && (id.javaClass.isInstance(this.target)))
		{
			Uuid ipid = new Uuid();
			ProxyRegistry.putByUuid(ipid, this);
			this.interfaceDescs.put(ipid, id);

			StdObjRef oref = createStdObjRefFor(ipid);

			Log.log(3, decode("") + ComConstants.nameOf(iid) + decode("") + this + decode("") + oref);
			return oref;
		}
	
		if (id == null)
		{
			Log.logWarning(ErrorMessages.translate(ErrorMessages.INTERFACE_IS_NULL, iid));
		}
		else
		{
			Log.logWarning(ErrorMessages.translate(ErrorMessages.TARGET_NOT_INTERFACE_DESC_TARGET_CLASS, this.target, id.javaClass));
			if (Dispatch.controlFlag != 0)
			{
				Log.logWarning(ErrorMessages.translate(ErrorMessages.INTERFACE_IS_NULL, iid));
			}
		}

		Log.log(3, decode("") + ComConstants.nameOf(iid) + decode("") + this);
		return null;
	}

	/**
	 * Binds a caller-chosen ipid to this stub and to the desc of iid; a repeated ipid replaces the
	 * earlier desc, and a null desc throws NullPointerException because Hashtable rejects null
	 * values.
	 */
	void registerInterface(Uuid ipid, Uuid iid)
	{
		ProxyRegistry.putByUuid(ipid, this);
		this.interfaceDescs.put(ipid, InterfaceDesc.forIid(iid));
	}

	private AutomationException invokeMember(NdrReader in, NdrWriter out, Uuid ipid, int methodIndex) throws IOException
	{
		MemberDesc md = null;
		
		try
		{
			InterfaceDesc iDesc = (InterfaceDesc) this.interfaceDescs.get(ipid);

			if (iDesc == null)
			{
				Object[] args = { Integer.toString(methodIndex), ipid, this };
				Log.log(1, ErrorMessages.translate(ErrorMessages.CALL_METHOD_ON_NONEXISTANT_IPID, args));
				throw new RemoteIOException(1745L);
			}

			// A desc without an implementation sends indices up to 6 to the IDispatch handlers
			// when its kind is 7 or it has no typeInfo; indices 0 to 2 then reach that handler's
			// rejection.
			if ((iDesc.implementation == null) && 
					(methodIndex <= 6) && ((iDesc.kind == 7) || (iDesc.typeInfo == null)))
			{
				handleIDispatchRequest(in, out, methodIndex);
				return null;
			}

			md = iDesc.getMember(methodIndex);

			Marshaller marshaller = new Marshaller(md);
			Object[] args = marshaller.unmarshalArgs(in);

			Object result = null;
			AutomationException ae = null;
			try
			{
				result = callMethod(iDesc, methodIndex, args);
			}
			catch (AutomationException ae0)
			{
				ae = ae0;
			}

			marshaller.marshalArgs(out, result);
			if (ae == null)
			{
				out.writeUnsignedInt(0L, decode(""), decode(""));
				return null;
			}
			
			if (ae instanceof AutomationException)
			{
				out.writeUnsignedInt(ae.getCode(), decode(""), decode(""));
				return AutomationException.copyOf(ae);
			}
			
			out.writeUnsignedInt(2147549445L, decode(""), decode(""));
			return AutomationException.copyOf(ae);
		}
		catch (RemoteIOException rioe)
		{
			throw rioe;
		}
		catch (Throwable t)
		{
			Log.logWarning(ErrorMessages.translate(ErrorMessages.UNEXPECTED_ERROR_INVOKING, t, md));
	
			Log.printStackTrace(t);
			t.printStackTrace();
	
			throw new RemoteIOException(2147614719L);
		}
	}
	
	/**
	 * Indices 3 to 6 map to the four IDispatch methods; any other index is logged and rejected.
	 */
	private void handleIDispatchRequest(NdrReader in, NdrWriter out, int methodIndex) throws IOException
	{
		switch (methodIndex)
		{
			case 3 : // GetTypeInfoCount
			{
				handleGetTypeInfoCount(in, out);
				if (Dispatch.controlFlag == 0) return;
			}
		
			case 4 : // GetTypeInfo
			{
				handleGetTypeInfo(in, out);
				if (Dispatch.controlFlag == 0) return;
			}
		
			case 5 : // GetIDsOfNames
			{
				handleGetIDsOfNames(in, out);
				if (Dispatch.controlFlag == 0) return;
			}
		
			case 6 : // Invoke
			{
				handleInvoke(in, out);
				if (Dispatch.controlFlag == 0) return;
			}
		}
		
		Log.log(1, ErrorMessages.translate(ErrorMessages.ATTEMPT_TO_INVOKE_UNSUPPORTED_IDISPATCH_METHOD, Integer.toString(methodIndex), this));
		throw new RemoteIOException(1745L);
	}

	/**
	 * Reads nothing and replies with a count of 0 and a nonzero status.
	 */
	private void handleGetTypeInfoCount(NdrReader in, NdrWriter out) throws IOException
	{
		Log.log(2, decode("") + this + decode(""));
		in.traceBegin(decode(""));
		in.traceEnd();
		out.traceBegin(decode(""));
		out.writeUnsignedInt(0L, decode(""), decode(""));
		out.writeUnsignedInt(2147500033L, decode(""), decode(""));
		out.traceEnd();
	}
	
	/**
	 * Reads and discards the two inputs; replies with a null pointer and a nonzero status.
	 */
	private void handleGetTypeInfo(NdrReader in, NdrWriter out) throws IOException
	{
		Log.log(2, decode("") + this + decode(""));
		in.traceBegin(decode(""));
		in.readUnsignedInt(decode(""), decode(""));
		in.readUnsignedInt(decode(""), decode(""));
		in.traceEnd();
		out.traceBegin(decode(""));
		out.writeUnsignedInt(0L, decode(""), decode(""));
		out.writeUnsignedInt(2147614731L, decode(""), decode(""));
		out.traceEnd();
	}
	
	/**
	 * rc starts as the code for an unknown name and id as -1, and only a successful lookup sets rc
	 * to 0.
	 */
	private void handleGetIDsOfNames(NdrReader in, NdrWriter out) throws IOException
	{
		int id = -1;
		long rc = 2147614726L;
		in.traceBegin(decode(""));
		in.readUuid(decode(""), decode(""));

		// With other than one name the reply carries id 0 and a separate code, and the rest of the
		// request is left unread.
		if (in.readUnsignedInt(decode(""), decode("")) != 1L)
		{
			// only a single name is supported
			id = 0;
			rc = 2147614727L;
			Log.log(1, ErrorMessages.translate(ErrorMessages.IDISPATCH_GET_IDS_OF_NAMES_NAMED_PARAMETERS_NOT_SUPPORTED, this));
		}
		else
		{
			in.readUnsignedInt(decode(""), decode(""));
			in.readUnsignedInt(decode(""), decode(""));
			in.readUnsignedInt(decode(""), decode(""));
			in.readUnsignedInt(decode(""), decode(""));
			// Uppercased before getIdOfName, so "visible" and "Visible" are looked up under the
			// same key.
			String name = in.readWideZeroTerminatedString(decode("")).toUpperCase();
			
			in.readUnsignedInt(decode(""), decode(""));
			in.readUnsignedInt(decode(""), decode(""));
			in.traceEnd();
			
			id = getIdOfName(name);
			
			if (id != -1)
			{
				rc = 0L;
				Log.log(2, decode("") + this + decode("") + name + decode("") + id);
			}
			else
			{
				Log.log(1, ErrorMessages.translate(ErrorMessages.IDISPATCH_GET_IDS_OF_NAMES_UNKNOWN_MEMBER, this, name));
			}
		}
		
		out.traceBegin(decode(""));
		// The reply always holds exactly one id.
		out.writeUnsignedInt(1L, decode(""), decode(""));
		out.writeUnsignedInt(id, decode(""), decode(""));
		out.writeUnsignedInt(rc, decode(""), decode(""));
		out.traceEnd();
	}
	
	/**
	 * Reads the dispatch id, an interface id and one value that are discarded, the flags, all
	 * argument variants, the index array and the by-reference arguments; then rearranges
	 * arguments, calls performIDispatchInvoke and writes the result and by-reference values back.
	 * An AutomationException becomes an error reply, and any other failure becomes
	 * RemoteIOException.
	 */
	private void handleInvoke(NdrReader in, NdrWriter out) throws IOException
	{
		int dispId = -1;
		
		Variant result = null;
		Variant[] byRefArgs = null;
		Variant[] args = null;
		
		try
		{
			in.traceBegin(decode(""));
			dispId = in.readInt(decode(""), decode(""));
			in.readUuid(decode(""), decode(""));
			in.readUnsignedInt(decode(""), decode(""));
	
			long dwFlags = in.readUnsignedInt(decode(""), decode(""));
	
			int[] byRefCount = new int[1];
			byRefArgs = readByRefArgs(in, dwFlags, byRefCount);
			// nAllArgs is the total argument count; the by-reference count below may not exceed
			// it.
			int nAllArgs = byRefArgs.length;
	
			int[] indices = readIndexArray(in, byRefCount[0]);
	
			int nArgs = (int) in.readUnsignedInt(decode(""), decode(""));
			if ((nArgs < 0) || (nArgs > nAllArgs))
			{
				throw new RemoteIOException(2147942487L);
			}
			int[] argMap = new int[nArgs];
			args = readArgumentArray(in, byRefArgs, argMap);
	
			restoreByRefArgs(byRefArgs, indices, dwFlags);
			result = performIDispatchInvoke(dispId, dwFlags, byRefArgs);

			// A by-reference slot left null after the call makes its echoed value null, which
			// writeInvokeResult writes as a null pointer.
			for (int i = 0; i < nArgs; i++)
			{
				if (byRefArgs[byRefArgs.length - argMap[i] - 1] == null)
				{
					args[i] = null;
				}
			}

			writeInvokeResult(out, null, result, args);
		}
		catch (AutomationException ae0)
		{
			// args is still null when the failure came before readArgumentArray, and
			// writeInvokeResult then writes an empty array.
			writeInvokeResult(out, ae0, null, args);
			return;
		}
		catch (Throwable t)
		{
			Log.logWarning(ErrorMessages.translate(ErrorMessages.UNEXPECTED_ERROR_AT_STAGE, Integer.toString(-1), t));
			t.printStackTrace();

			throw new RemoteIOException(2147614719L);
		}
	}
	
	/**
	 * Reads two discarded values, the argument count, and the count stored in refCount[0], which
	 * must lie between 0 and the argument count; then one value, one 4-byte field per argument,
	 * and the variants themselves. dwFlags is not used here.
	 */
	private Variant[] readByRefArgs(NdrReader in, long dwFlags, int[] refCount) throws IOException
	{
		in.traceBegin(decode(""));
		in.readUnsignedInt(decode(""), decode(""));
		in.readUnsignedInt(decode(""), decode(""));
		int count = (int) in.readUnsignedInt(decode(""), decode(""));
		if (count < 0)
		{
			throw new RemoteIOException(2147942487L);
		}

		refCount[0] = (int) in.readUnsignedInt(decode(""), decode(""));
		if ((refCount[0] < 0) || (refCount[0] > count))
		{
			throw new RemoteIOException(2147942487L);
		}
	
		in.readUnsignedInt(decode(""), decode(""));
		for (int i = 0; i < count; i++)
		{
			in.readFixedString(4, decode(""));
		}

		Variant[] var = new Variant[count];
	
		// Variants arrive last first, so var[count - 1] is read first; each starts on an 8-byte
		// boundary.
		for (int i = count - 1; i >= 0; i--)
		{
			in.align(8);
			
			var[i] = new Variant(decode("") + i);
			var[i].readFrom(in);
		}

		// If paddingFor(8) reports 4 or more, only 4-byte alignment is applied, otherwise 8-byte
		// alignment.
		if (in.paddingFor(8) >= 4)
		{
			in.align(4);
		}
		else
		{
			in.align(8);
		}
	
		in.traceEnd();
	
		return var;
	}
	
	/**
	 * Returns null for a count of 0, which restoreByRefArgs treats as nothing to rearrange;
	 * otherwise skips one leading value and reads count 32-bit indices narrowed to int.
	 */
	int[] readIndexArray(NdrReader in, int count) throws IOException
	{
		if (count == 0) return null;

		int[] indices = new int[count];
		in.readUnsignedInt(decode(""), decode(""));
		for (int i = 0; i < count; i++)
		{
			indices[i] = (int) in.readUnsignedInt(decode(""), decode(""));
		}
	
		return indices;
	}
	
	/**
	 * Each indexed slot receives the entry counted from the end and every other slot becomes null.
	 * Example: vars [a, b, c] with indices [2] gives [null, null, c]; with flag bit 4 or 8 set the
	 * single index becomes 0, giving [c, null, null]. Indices must be below vars.length, and the
	 * indices array is changed in place.
	 */
	void restoreByRefArgs(Variant[] vars, int[] indices, long dwFlags)
	{
		if (indices == null)
		{
			return;
		}

		Variant[] backup = new Variant[vars.length];

		for (int i = 0; i < vars.length; i++)
		{
			backup[i] = vars[i];
			vars[i] = null;
		}

		if (((dwFlags & 12) != 0L) && (indices.length == 1))
		{
			indices[0] = 0;
		}

		for (int i = 0; i < indices.length; i++)
		{
			vars[indices[i]] = backup[(vars.length - i - 1)];
		}
	}
	
	/**
	 * Each variant goes into both args[i] and byRefArgs at the mirrored index, so the invoke sees
	 * it and the reply can echo it. Example: with three arguments, argMap[0] of 0 selects slot 2;
	 * a position out of range throws ArrayIndexOutOfBoundsException, which handleInvoke turns into
	 * RemoteIOException.
	 */
	private Variant[] readArgumentArray(NdrReader in, Variant[] byRefArgs, int[] argMap) throws IOException
	{
		in.readUnsignedInt(decode(""), decode(""));
	
		Variant[] args = null;
		for (int i = 0; i < argMap.length; i++)
		{
			argMap[i] = (int) in.readUnsignedInt(decode(""), decode("") + i + "");
		}
	
		in.readUnsignedInt(decode(""), decode(""));

		if (argMap.length > 0)
		{
			// The first 4-byte field is compared with a fixed string, and on a mismatch one more
			// field is consumed.
			if (!in.readFixedString(4, decode("")).equals(decode("")))
			{
				in.readFixedString(4, decode(""));
			}
	
			for (int i = 1; i < argMap.length; i++)
			{
				in.readFixedString(4, decode(""));
			}
		}

		args = new Variant[argMap.length];
		for (int i = 0; i < argMap.length; i++)
		{
			in.align(8);
			int index = byRefArgs.length - argMap[i] - 1;
			Variant var = new Variant(decode("") + index);

			args[i] = var;
			byRefArgs[index] = var;
			var.readFrom(in);
		}

		return args;
	}
	
	/**
	 * Writes the result variant, or a null variant when there is none, then an exception record
	 * filled from ae, with zero codes and null pointers when ae is null, then the by-reference
	 * values, with the status rc last.
	 */
	void writeInvokeResult(NdrWriter out, AutomationException ae, Variant result, Variant[] args) throws IOException
	{
		out.traceBegin(decode(""));
		out.writeReferentId(decode(""), decode(""));
		out.writeUnsignedInt(1L, decode(""), decode(""));
		if (result == null)
		{
			Variant.writeNull(out);
		}
		else
		{
			result.writeTo(out);
		}
	
		long hr = 0L;
		String desc = null;
		String src = null;
		String helpFile = null;
	
		if (ae != null)
		{
			hr = ae.getCode();
			desc = ae.getDescription();
			src = ae.getSource();
			helpFile = decode("");
		}
		// an error with a source or description comes as DISP_E_EXCEPTION, its own code the EXCEPINFO's scode (MS-OAUT 3.1.4.4)
		long rc = (src == null) && (desc == null) ? hr : 2147614729L;
		String[] texts = { src, desc, helpFile };
	
		out.traceBegin(decode(""));
		// Record layout: two zero shorts, one pointer each for source, description and help file,
		// three zeros, hr, then the strings that are present in that same order.
		out.writeShort(0, decode(""), decode(""));
		out.writeShort(0, decode(""), decode(""));
		for (int i = 0; i < texts.length; i++)
		{
			if (texts[i] != null)
			{
				out.writeReferentId(decode(""), decode(""));
			}
			else
			{
				out.writeUnsignedInt(0L, decode(""), decode(""));
			}
		}
		out.writeUnsignedInt(0L, decode(""), decode(""));
		out.writeUnsignedInt(0L, decode(""), decode(""));
		out.writeUnsignedInt(0L, decode(""), decode(""));
		out.writeUnsignedInt(hr, decode(""), decode(""));
		for (int i = 0; i < texts.length; i++)
		{
			if (texts[i] != null)
			{
				out.writeBstr(texts[i], decode(""));
			}
		}
	
		out.traceEnd();
		out.writeUnsignedInt(0L, decode(""), decode(""));
	
		// Without arguments the reply holds an empty array, count 0, before the status.
		if ((args == null) || (args.length <= 0))
		{
			out.writeUnsignedInt(0L, decode(""), decode(""));
			out.writeUnsignedInt(rc, decode(""), decode(""));
			out.traceEnd();
			return;
		}
		out.writeUnsignedInt(args.length, decode(""), decode(""));

		// by-reference arguments that hold a null object or dispatch pointer are written as null
		for (int i = 0; i < args.length; i++)
		{
			if ((args[i] != null) && ((args[i].getVT() != 9) || (args[i].getVARIANT() != null)) && ((args[i].getVT() != 13) || (args[i].getVARIANT() != null)))
			{
				out.writeReferentId(decode(""), decode(""));
			}
			else
			{
				out.writeUnsignedInt(0L, decode(""), decode(""));
			}
		}

		// After the pointer list, the variants start on an 8-byte boundary.
		out.align(8);

		for (int i = 0; i < args.length; i++)
		{
			// Same test as the pointer loop, so each referent id written above is matched by
			// exactly one variant.
			if ((args[i] != null) && ((args[i].getVT() != 9) || (args[i].getVARIANT() != null)) && ((args[i].getVT() != 13) || (args[i].getVARIANT() != null)))
			{
				args[i].writeTo(out);
			}
		}
	
		out.writeUnsignedInt(rc, decode(""), decode(""));
		out.traceEnd();
	}
	
	/**
	 * Drops one reference, with the same zero-count handling as release(long).
	 */
	void release()
	{
		release(1L);
	}
	
	/**
	 * Writes l as an aligned 64-bit value into a new writer and returns the resulting bytes.
	 */
	private byte[] encodeLong(long l) throws IOException
	{
		NdrWriter writer = new NdrWriter(true, null);
		writer.writeLongAligned(l, null, null);
		return writer.toByteArray();
		
	}

	/**
	 * Clears only the target reference; registry entries are removed by releaseResources, which
	 * runs only when refCount reaches zero.
	 */
	protected void finalize()
	{
		this.target = null;
	}

	// Decodes an obfuscated string literal.
	private static String decode(String s)
	{
		// Each character is XORed with one of five keys picked by its position modulo 5, so the
		// length is unchanged and applying the method twice returns the input.
		char[] cs = s.toCharArray();
		int length = cs.length;
		for (int i = 0; i < length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0 :
					key = 41;
					break;
				case 1 :
					key = 66;
					break;
				case 2 :
					key = 64;
					break;
				case 3 :
					key = 100;
					break;
				default :
					key = 54;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs);
	}
	
	static 
	{
		// Object ids start at the clock value in milliseconds when the class loads and rise by one
		// for each stub from the first constructor.
		nextObjectId = System.currentTimeMillis();
		idLock = new Object();
		instanceCounter = 0;
	}
}
