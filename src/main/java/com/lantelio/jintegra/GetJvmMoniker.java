package com.lantelio.jintegra;

import java.io.IOException;

/** Prints the OBJREF moniker of the JVM object that listens on a host and port: GetJvmMoniker HOST PORT. */
public class GetJvmMoniker
{
	public static void main(String[] args) throws Exception
	{
		// Expects HOST then PORT; a missing argument or a non-numeric port throws.
		System.out.println(get(args[0], Integer.parseInt(args[1])));
	}

	/** The moniker: an OBJREF of the JVM object's IDispatch, with the string binding HOST[PORT]. */
	public static String get(String host, int port) throws IOException
	{
		Jvm.checkLicense();
		Endpoint binding = new Endpoint();
		// The string binding reads, for example, "srv[9999]".
		binding.addStringBinding(Endpoint.NETWORK_ADDRESS_TAG, host + "[" + port + "]");
		binding.addSecurityBinding(10, 65535, "");
		return new StdObjRef(Jvm.JVM_OID, OxidResolverServer.localOxid, binding, Jvm.JVM_IPID).toMoniker(ComConstants.IID_IDISPATCH);
	}
}
