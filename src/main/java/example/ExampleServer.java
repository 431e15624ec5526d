package example;

/** Serves Account: registers this JVM under a name (default "example") and waits for COM clients. */
public class ExampleServer
{
	public static void main(String[] args) throws Exception
	{
		// Class.forName initialises the proxy class before the JVM is registered and clients can
		// subscribe.
		Class.forName(BookingListenerProxy.class.getName());
		com.bea.jcom.Jvm.register(args.length > 0 ? args[0] : "example");
		// Keeps main alive; the process runs until it is killed, as BridgeTest does.
		Thread.sleep(Long.MAX_VALUE);
	}
}
