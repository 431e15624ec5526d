/*
 * Starts the COM service once for the class, after writing a temporary message catalog and naming
 * it in a system property. The tests then check, against that running service, the message
 * translation, the severity mapping of logged lines, the executor's thread context and timers, and
 * how the listener treats incoming PDUs. The stop undoes the start and clears each registered SPI
 * implementation and the property, so later test classes begin without them.
 */
package weblogic.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lantelio.jintegra.Version;
import com.lantelio.spi.Executor;
import com.lantelio.spi.License;
import com.lantelio.spi.Logger;
import com.lantelio.spi.Manager;
import com.lantelio.spi.PDUManager;
import com.lantelio.spi.PropertySource;
import com.lantelio.spi.Translate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class COMServiceTest
{
	private static File catalog;

	@BeforeClass
	public static void start() throws IOException
	{
		// The catalog must exist and the property must be set before COMService.start(), because
		// the start is what hands its messages to the bridge.
		catalog = File.createTempFile("COM", ".xml");
		Files.write(catalog.toPath(), ("<message_catalog><logmessage messageid=\"ROOT_VERSION\">"
			+ "<messagebody>version {0}</messagebody></logmessage></message_catalog>").getBytes("UTF-8"));
		System.setProperty("weblogic.i18n.catalog", catalog.getPath());
		COMService.start();
	}

	@AfterClass
	public static void stop()
	{
		COMService.stop();
		for (Class spi : new Class[] {Executor.class, Logger.class, PDUManager.class, PropertySource.class, Translate.class, License.class})
		{
			// Setting null drops the implementation that the start registered for each SPI.
			Manager.set(spi, null);
		}
		System.clearProperty("weblogic.i18n.catalog");
		catalog.delete();
	}

	/** The start hands the bridge the catalog's messages; one that the catalog lacks keeps the bridge's own text. */
	@Test
	public void translatesTheBridgesMessagesFromTheCatalog()
	{
		assertEquals("version {0}", Version.getRootVersion());
		// VERSION is not in the catalog, so the bridge's own text, empty here, is kept.
		assertEquals("", Version.getVersion());
	}

	@Test
	public void logsTheBridgesLinesWithoutTimestampBySeverity()
	{
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Handler handler = new Handler()
		{
			public void publish(LogRecord record)
			{
				lines.add(record.getLevel() + " " + record.getMessage());
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		};
		java.util.logging.Logger.getLogger("COM").addHandler(handler);
		Logger log = (Logger) Manager.get(Logger.class, com.lantelio.jintegra.LoggerImpl.class);
		String timestamp = "09/07/01 14:57:05";
		// The leading timestamp is stripped from the message, and level 1 becomes SEVERE.
		log.println(1, timestamp + "error");
		// Dropped: without the verbose property, level 2 lines are not logged.
		log.println(2, timestamp + "brief, not verbose");
		log.println(3, timestamp + "Export of object: x");
		// An empty line yields no record.
		log.println(3, "");
		// With the property set, the same level 2 line is logged as INFO. The property is cleared
		// at once so other tests run without verbose logging.
		System.setProperty("weblogic.com.VerboseLoggingEnabled", "true");
		log.println(2, timestamp + "brief");
		System.clearProperty("weblogic.com.VerboseLoggingEnabled");
		java.util.logging.Logger.getLogger("COM").removeHandler(handler);
		// The queue keeps arrival order, so this also checks that exactly three records came, and
		// in that order.
		assertEquals("[SEVERE error, SEVERE Export of object: x, INFO brief]", lines.toString());
	}

	@Test
	public void runsWorkInItsThreadContextAndRepeatsOnTimers() throws InterruptedException
	{
		final Executor executor = (Executor) Manager.get(Executor.class, Executor.class);
		final BlockingQueue<Object> contexts = new LinkedBlockingQueue<Object>();
		Object context = new Object();
		executor.executeOnce(() -> contexts.add(executor.getCurrentThreadContext()), context, null);
		// poll returns null after 5 s if the task never ran, which fails assertSame just as a
		// wrong context would.
		assertSame(context, contexts.poll(5, TimeUnit.SECONDS));
		CountDownLatch twice = new CountDownLatch(2);
		// The latch opens only after the task has run twice, which shows that it repeats.
		executor.executeRepeatedly(twice::countDown, 10);
		assertTrue(twice.await(5, TimeUnit.SECONDS));
	}

	/**
	 * A PDU of the given type with the body of a bind of the OXID resolver's interface on the NDR transfer syntax
	 * (DCE 1.1 RPC, MS-RPCE 2.2.2.13).
	 */
	private static byte[] pdu(int type)
	{
		String hex = "05000b03100000004800000001000000d016d016000000000100000000000100"
			+ "c4fefc9960521b10bbcb00aa0021347a00000000045d888aeb1cc9119fe808002b10486002000000";
		// Two hex digits per byte, so the array is half the string's length.
		byte[] pdu = new byte[hex.length() / 2];
		for (int i = 0; i < pdu.length; i++)
		{
			pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		// Only offset 2 is overwritten; every other byte of the bind body stays as given.
		pdu[2] = (byte) type;
		return pdu;
	}

	/** A whole bind is answered (bind_ack) while the service runs and dropped once it is stopped; another PDU first is dropped. */
	@Test
	public void refusesSocketsThatAreNotDCOMBindsAndAllWhileStopped() throws Exception
	{
		// The listening port comes from the PDUManager that the start registered.
		int port = ((PDUManager) Manager.get(PDUManager.class, PDUManager.class)).getLocalPort();
		// A PDU of type 0 as the socket's first PDU closes the connection unanswered.
		assertEquals(-1, sendAndRead(port, pdu(0)));
		assertEquals(12, sendAndRead(port, pdu(11)));
		COMService.stop();
		try
		{
			assertEquals(-1, sendAndRead(port, pdu(11)));
		}
		finally
		{
			// Restarted in finally so the other tests in the class still find the service running,
			// even if the assertion fails.
			COMService.start();
		}
	}

	/** The packet type of the answer, -1 when the connection closes unanswered. */
	private static int sendAndRead(int port, byte[] pdu) throws IOException
	{
		try (Socket socket = new Socket("127.0.0.1", port))
		{
			// Without the timeout, a server that neither answers nor closes would block read for
			// ever.
			socket.setSoTimeout(5000);
			socket.getOutputStream().write(pdu);
			InputStream in = socket.getInputStream();
			// Skips the first two bytes of the answer; the third is its packet type. On a closed
			// connection each read, the third included, returns -1.
			in.read();
			in.read();
			return in.read();
		}
	}
}
