package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

/** The server side as ConnectionManager starts it, driven by the bridge's own client classes over 127.0.0.1. */
public class WireTest
{
	static Endpoint server;

	@BeforeClass
	public static void listen()
	{
		ConnectionManager.initialize(0);
		OxidResolver2.getBindings();
		Dispatch.setExecutor(new ExecutorImpl());
		server = new Endpoint();
		server.addStringBinding(Endpoint.NETWORK_ADDRESS_TAG, "127.0.0.1[" + ConnectionManager.getLocalPort() + "]");
	}

	@Test
	public void bindsAndResolvesTheOxid() throws Exception
	{
		OxidResolver op = new OxidResolver(OxidResolver2.localOxid);
		op.invoke(BindContext.obtain(server, ComConstants.IID_IOXID_RESOLVER, null), null, 0, ComConstants.IID_IOXID_RESOLVER);
		assertEquals(ProxyRegistry.getAnonymousUuid(), op.getIpid());
		assertEquals(ConnectionManager.getLocalPort(), op.getBindings().getPort());
	}

	@Test
	public void unknownOpnumGetsAFault() throws Exception
	{
		Socket s = new Socket("127.0.0.1", ConnectionManager.getLocalPort());
		NdrWriter w = new NdrWriter(true, null);
		new PduHeader(0, 3, 7).write(w);
		w.writeUnsignedInt(0, null, null);
		w.writeShort(0, null, null);
		w.writeShort(9, null, null);
		byte[] pdu = w.toBytes();
		PduHeader.writeLengths(pdu, pdu.length, 0, true);
		s.getOutputStream().write(pdu);
		byte[] reply = new byte[16];
		new DataInputStream(s.getInputStream()).readFully(reply);
		assertEquals(3, reply[2]);
		s.close();
	}
}
