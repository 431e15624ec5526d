package com.lantelio.jintegra;

/** The connections of a remote connection point: the IEnumConnections reference that EnumConnections returned. */
final class ConnectionPoint
{
	/**
	 * Both fields are final and set once from the EnumConnections reply.
	 */
	final StdObjRef enumerator;
	final AuthInfo auth;

	ConnectionPoint(StdObjRef enumerator, AuthInfo auth)
	{
		this.enumerator = enumerator;
		this.auth = auth;
	}
}
