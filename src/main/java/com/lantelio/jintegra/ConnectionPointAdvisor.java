package com.lantelio.jintegra;

import java.io.IOException;

/**
 * A more user-friendly class for accessing a COM connection point.
 * 
 */
class ConnectionPointAdvisor
{
	/**
	 * True while the class still has to be registered with <code>PDUManagerImpl</code>.
	 */
	private static boolean registrationPending = true;

	/** Class registered with <code>PDUManagerImpl</code>. */
	static Class implClass;

	/** Reference to the connection point. */
	private StdObjRef remoteRef;


	/**
	 * Releases this IConnectionPoint object.
	 */
	void release( AuthInfo auth )
	{
		remoteRef.release( auth);
		return;
	}


	/**
	 * Initialize various things.
	 */
	protected static synchronized void init()
	{
		if (registrationPending)
		{
			try 
		   	{
				PDUManagerImpl.registerClass( implClass != null ? implClass : (implClass = ConnectionPointAdvisor.class));
				registrationPending = false;
		   	}
		   	catch (Exception exception)
		   	{
		   		// do nothing
		   	}
		}
	}


	ConnectionPointAdvisor(StdObjRef remoteInterface)
		throws IOException
	{
		// do some initialization if necessary
		init();

		this.remoteRef = remoteInterface;
	}


	/**
	 * Subscribes a DCOM sink to this connection point.
	 *
	 * @param	dispatchToSink	A proxy to the subscribed sink.
	 * @param	directSink		The actual subscribed sink.
	 * @return	The advisory cookie for unsubscribing later.
	 */
	Long subscribe(Object dispatchToSink, Object directSink, AuthInfo auth)
		throws IOException
	{
		// create Advise packet
		Advise advise = new Advise(dispatchToSink);

		// send the Advise request to the connection point
		this.remoteRef.sendRequest(advise, ComConstants.IID_ICONNECTION_POINT, auth);

		Log.log(3, com.lantelio.jintegra.ConnectionPointAdvisor.decodeString("") + advise.getCookie() + com.lantelio.jintegra.ConnectionPointAdvisor.decodeString("") + advise.status);

		// associate the listener (sink) with the proxy of the advised object
		ObjectProxy ob = null;
		if ( Dispatch.isNativeMode())
		{
			ob = ((NativeObjRef)advise.getObjRef()).getProxy();
		}
		else
		{
			ob = ProxyRegistry.getProxy(advise.getObjRef().getKey());
		}
		if (ob == null)
		{
			Log.error(ErrorMessages.translate(ErrorMessages.CANNOT_FIND_OBJECT_PROXY, advise.getObjRef()));
		}
		else
		{
			ob.setListener(directSink);
		}

		// return a wrapper around the cookie
		return new Long(advise.getCookie());
	}


	/**
	 * Unregisters a previously subscribed sink from this connection point.
	 *
	 * @param	advisoryCookie	The object retrieved from the <code>subscribe</code> method.
	 */
	void unsubscribe(Long advisoryCookie, Object directSink, AuthInfo auth)
		throws IOException
	{
		// find the proxy of the listener
		ObjectProxy ob = null;
		if (Dispatch.isNativeMode())
		{
			ob = NativeObjectProxy.proxyFor(directSink);
		}
		else
		{
			ob = ProxyRegistry.getProxy(directSink);
		}
		if (ob == null)
		{
			Log.error(ErrorMessages.translate(ErrorMessages.ATTEMPT_TO_UNSUBSCRIBE_FROM_UNKNOWN_LISTENER, directSink));
			return;
		}

		// create the UnAdvise packet
		UnAdvise unadvise = new UnAdvise(advisoryCookie);

		// send the UnAdvise request to the connection point
		this.remoteRef.sendRequest(unadvise, ComConstants.IID_ICONNECTION_POINT, auth);

		ob.setListener(null);
	}


	/**
	 * Fetches a connection point.
	 */
	ConnectionPoint fetchConnectionPoint(AuthInfo auth)
		throws IOException
	{
		// send the request to the connection point
		ConnPointsEnumReply enumReply = new ConnPointsEnumReply();
		this.remoteRef.sendRequest(enumReply, ComConstants.IID_ICONNECTION_POINT, auth);

		return new ConnectionPoint(enumReply.getObjRef(), auth);
	}


	/**
	 * Loads the class with the specified name.
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	private static String decodeString(String input)
	{
		char[] c = input.toCharArray();
		int num = c.length;

		for ( int i = 0 ; i < num ; i++ )
		{
			int x = 0;
			switch ( i % 5 )
			{
				case 0 :
					x = 15;
					break;
				case 1 :
					x = 61;
					break;
				case 2 :
					x = 24;
					break;
				case 3 :
					x = 40;
					break;
				default :
					x = 1;
					break;
			}
			c[i] = ( char )( c[i] ^ x );
		}
		return new String( c );
	}
}
