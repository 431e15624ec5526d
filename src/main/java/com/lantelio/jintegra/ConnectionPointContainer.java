package com.lantelio.jintegra;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

class ConnectionPointContainer
{
	/** The reference to the remote connection point container. */
	private StdObjRef remoteRef;

	/** A hash map containing existing connection points for easy access. */
	private Hashtable connectionPoints = new Hashtable();

	/**
	 * Releases the reference.
	 */
	protected void finalize() throws Throwable
	{
		Log.log(3, com.lantelio.jintegra.ConnectionPointContainer.decodeString(""));
		super.finalize();
		this.remoteRef = null;
		if (this.connectionPoints != null)
		{
			this.connectionPoints.clear();
			this.connectionPoints = null;
		}
	}


	/**
	 * Releases this IConnectionPointContainer object.
	 */
	public void release( AuthInfo auth )
	{
		this.remoteRef.release( auth);
		this.remoteRef = null;

		Enumeration enumerator = this.connectionPoints.elements();
		while ( enumerator.hasMoreElements())
		{
			ConnectionPointAdvisor connectionPoint = (ConnectionPointAdvisor) enumerator.nextElement();
			connectionPoint.release( auth);
		}
		this.connectionPoints.clear();
		this.connectionPoints = null;

		return;
	}


	ConnectionPointContainer(StdObjRef remoteInterface, AuthInfo auth)
		throws IOException
	{
		// connect to the connection point container interface
		this.remoteRef = remoteInterface.queryInterface( ComConstants.IID_ICONNECTION_POINT_CONTAINER, auth);

		if (this.remoteRef == null)
		{
			throw new ClassCastException(ErrorMessages.REMOTE_COM_OBJECT_NOT_SUPPORT_ICONNECTION_POINT_CONTAINER);
		}
	}


	/**
	 * Obtains a connection point for the specified IID.
	 */
	ConnectionPointAdvisor getConnectionPoint(Uuid iid, AuthInfo auth)
		throws IOException
	{
		// try to get it from the cache
		ConnectionPointAdvisor cp = (ConnectionPointAdvisor) this.connectionPoints.get(iid);
		if (cp != null)
		{
			return cp;
		}

		// request the connection point
		FindConnectionPoint findConnectionPoint = new FindConnectionPoint( iid);
		this.remoteRef.sendRequest(findConnectionPoint, ComConstants.IID_ICONNECTION_POINT_CONTAINER, auth);

		// create a proxy for it
		StdObjRef remoteRef = findConnectionPoint.getConnectionPoint();
		cp = new ConnectionPointAdvisor(remoteRef);

		// put it to the cache
		this.connectionPoints.put(iid, cp);

		return cp;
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
					x = 34;
					break;
				case 1 :
					x = 4;
					break;
				case 2 :
					x = 15;
					break;
				case 3 :
					x = 98;
					break;
				default :
					x = 40;
					break;
			}
			c[i] = ( char )( c[i] ^ x );
		}
		return new String( c );
	}
}
