package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.lantelio.spi.ConnectionHandler;
import com.lantelio.spi.PDUFeedable;

public class PDUManagerImplTest
{
	@Test
	public void listensAndFeedsEachBindPduByItsFragLength() throws Exception
	{
		final LinkedBlockingQueue parsed = new LinkedBlockingQueue();
		PDUManagerImpl manager = new PDUManagerImpl();
		manager.registerConnectionHandler(new ConnectionHandler()
		{
			public PDUFeedable newConnection(OutputStream out, InetAddress host, int port)
			{
				return new PDUFeedable()
				{
					public void newPDU(InputStream in) throws java.io.IOException
					{
						parsed.add(new BindPdu(new NdrReader(true, in, null)));
					}

					public void connectionClosed()
					{
						parsed.add("closed");
					}
				};
			}
		});
		manager.init(0);

		Uuid[] iids = {new Uuid("99fcfec4-5260-101b-bbcb-00aa0021347a"), new Uuid("00000131-0000-0000-c000-000000000046")};
		ByteArrayOutputStream both = new ByteArrayOutputStream();
		for (int i = 0; i < iids.length; i++)
		{
			NdrWriter w = new NdrWriter(true, null);
			new BindPdu(iids[i], 0, new BindContext(), null).write(w);
			byte[] pdu = w.toBytes();
			PduHeader.writeLengths(pdu, pdu.length, 0, true);
			assertEquals(72, pdu.length);
			both.write(pdu);
		}
		Socket s = new Socket("127.0.0.1", manager.getLocalPort());
		s.getOutputStream().write(both.toByteArray());
		s.close();

		for (int i = 0; i < iids.length; i++)
		{
			BindPdu bind = (BindPdu) parsed.poll(5, TimeUnit.SECONDS);
			assertEquals(iids[i], bind.getTransferSyntaxUuid());
			assertEquals(5840, bind.getMaxRecvFrag());
			assertEquals("8a885d04-1ceb-11c9-9fe8-08002b104860", bind.getInterfaceUuid().toString());
		}
		assertEquals("closed", parsed.poll(5, TimeUnit.SECONDS));
	}
}
