package weblogic.com.example;

import java.net.InetSocketAddress;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;

import weblogic.com.COMService;
import weblogic.com.GetORMServlet;

/**
 * The server's part of the example: ExampleServer [HTTP_PORT]. It starts the stand-in server's COM service (DCOM on
 * the COM channel, this JVM registered with the bridge), binds one object of its own under the JNDI name "example"
 * and serves GetORMServlet at /orm on 127.0.0.1, whose GET answers the moniker of this JVM; it prints that address.
 * A COM client creates the bound object through the JVM's moniker by the name "jndi:example", or any Java object by
 * its class name.
 */
public final class ExampleServer
{
	public static void main(String[] args) throws Exception
	{
		// Set before the first InitialContext, here and in the COM service, so the bind below and
		// any "jndi:example" lookup use Jetty's context factory.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.eclipse.jetty.jndi.InitialContextFactory");
		COMService.start();
		// the event proxy of the example client's sinks, as example.ExampleServer loads it
		Class.forName(example.BookingListenerProxy.class.getName());
		new InitialContext().bind("example", new ExampleServer());
		// Port 0 lets the system pick any free port.
		Server http = serveORM(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		// Reads the port actually bound, which differs from the requested one when that was 0. A
		// Server built from an address has this single connector.
		System.out.println("http://127.0.0.1:" + ((ServerConnector) http.getConnectors()[0]).getLocalPort() + "/orm");
		// Blocks main until the servlet container stops.
		http.join();
	}

	/** Starts a servlet container on 127.0.0.1 and port (0: any free port) that runs GetORMServlet at /orm. */
	public static Server serveORM(int port) throws Exception
	{
		Server http = new Server(new InetSocketAddress("127.0.0.1", port));
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(GetORMServlet.class, "/orm");
		http.setHandler(context);
		// Started here so the caller can read the bound port at once.
		http.start();
		return http;
	}

	/** The example object's method. */
	public int add(int a, int b)
	{
		// Plain int addition: 2147483647 + 1 wraps to -2147483648.
		return a + b;
	}
}
