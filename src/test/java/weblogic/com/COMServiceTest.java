package weblogic.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lantelio.spi.Executor;
import com.lantelio.spi.License;
import com.lantelio.spi.Logger;
import com.lantelio.spi.Manager;
import com.lantelio.spi.PDUManager;
import com.lantelio.spi.PropertySource;
import com.lantelio.spi.Translate;

import java.io.File;
import java.io.IOException;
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
		catalog = File.createTempFile("COM", ".xml");
		Files.write(catalog.toPath(), ("<message_catalog><logmessage messageid=\"CONFIG_VERSION\">"
			+ "<messagebody> version {0} </messagebody></logmessage></message_catalog>").getBytes("UTF-8"));
		System.setProperty("weblogic.i18n.catalog", catalog.getPath());
		COMService.start();
	}

	@AfterClass
	public static void stop()
	{
		COMService.stop();
		for (Class spi : new Class[] {Executor.class, Logger.class, PDUManager.class, PropertySource.class, Translate.class, License.class})
		{
			Manager.set(spi, null);
		}
		System.clearProperty("weblogic.i18n.catalog");
		catalog.delete();
	}

	@Test
	public void translatesTheBridgesMessagesFromTheCatalog()
	{
		Translate translate = (Translate) Manager.get(Translate.class, Translate.class);
		assertEquals("version {0}", translate.textOf("CONFIG_VERSION", "default"));
		assertEquals("default", translate.textOf("NO_SUCH_MESSAGE", "default"));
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
		log.println(1, timestamp + "error");
		log.println(2, timestamp + "brief, not verbose");
		log.println(3, timestamp + "Export of object: x");
		log.println(3, "");
		System.setProperty("weblogic.com.VerboseLoggingEnabled", "true");
		log.println(2, timestamp + "brief");
		System.clearProperty("weblogic.com.VerboseLoggingEnabled");
		java.util.logging.Logger.getLogger("COM").removeHandler(handler);
		assertEquals("[SEVERE error, SEVERE Export of object: x, INFO brief]", lines.toString());
	}

	@Test
	public void runsWorkInItsThreadContextAndRepeatsOnTimers() throws InterruptedException
	{
		final Executor executor = (Executor) Manager.get(Executor.class, Executor.class);
		final BlockingQueue<Object> contexts = new LinkedBlockingQueue<Object>();
		Object context = new Object();
		executor.executeOnce(() -> contexts.add(executor.getCurrentThreadContext()), context, null);
		assertSame(context, contexts.poll(5, TimeUnit.SECONDS));
		CountDownLatch twice = new CountDownLatch(2);
		executor.executeRepeatedly(twice::countDown, 10);
		assertTrue(twice.await(5, TimeUnit.SECONDS));

		executor.setIdleThreadTimeout(1234);
		PropertySource settings = (PropertySource) Manager.get(PropertySource.class, PropertySource.class);
		assertEquals("1234", settings.getStringProperty("JINTEGRA_IDLE_THREAD_TIMEOUT"));
		assertEquals("127.0.0.1", settings.getStringProperty("JINTEGRA_WS_NAME"));
		assertEquals("0", settings.getStringProperty("JINTEGRA_COINIT_VALUE"));
		assertNull(settings.getStringProperty("JINTEGRA_NATIVE_MODE"));
	}

	private static byte[] pdu(int type, int length)
	{
		byte[] pdu = new byte[length];
		pdu[0] = 5;
		pdu[2] = (byte) type;
		pdu[8] = (byte) length;
		pdu[9] = (byte) (length >> 8);
		pdu[length - 1] = (byte) type;
		return pdu;
	}

	@Test
	public void refusesSocketsThatAreNotDCOMBindsAndAllWhileStopped() throws Exception
	{
		int port = ((PDUManager) Manager.get(PDUManager.class, PDUManager.class)).getLocalPort();
		assertEquals(-1, sendAndRead(port, pdu(0, 16)));
		COMService.stop();
		try
		{
			assertEquals(-1, sendAndRead(port, pdu(11, 16)));
		}
		finally
		{
			COMService.start();
		}
	}

	private static int sendAndRead(int port, byte[] head) throws IOException
	{
		try (Socket socket = new Socket("127.0.0.1", port))
		{
			socket.setSoTimeout(5000);
			socket.getOutputStream().write(head);
			return socket.getInputStream().read();
		}
	}
}
