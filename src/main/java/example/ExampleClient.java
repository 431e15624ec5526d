package example;

import java.util.Enumeration;

import com.lantelio.jintegra.AutomationException;
import com.lantelio.jintegra.Dispatch;
import com.lantelio.jintegra.VariantEnumeration;

/** The COM client's stand-in: ExampleClient MONIKER [USER PASSWORD DOMAIN] drives an Account in the JVM that the moniker (GetJvmMoniker's) denotes, with that NTLM login if given. */
public class ExampleClient implements BookingListener
{
	public void booked(int number, String entry)
	{
		System.out.println("event " + number + " " + entry);
	}

	public static void main(String[] args) throws Exception
	{
		com.bea.jcom.Jvm.init();
		// With fewer than four arguments no login is passed, and any arguments after the moniker
		// are then ignored.
		Dispatch jvm = new Dispatch(args[0], null, args.length < 4 ? null : new com.bea.jcom.AuthInfo(args[1], args[2], args[3]));
		Dispatch account = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {Account.class.getName()});
		account.invoke("Owner", 4, new Object[] {"Ann"});
		System.out.println("owner " + account.invoke("Owner", 2, new Object[0]));
		ExampleClient sink = new ExampleClient();
		account.addListener(BookingListenerProxy.IID, sink);
		// The event prints before the result; BridgeTest expects "event 1 rent=7.5" and then "book
		// rent=7.5", where 7.5 is 3 × 2.5.
		System.out.println("book " + account.invoke("book", 1, new Object[] {new Integer(3), new Double(2.5), "rent", Boolean.TRUE}));
		account.removeListener(BookingListenerProxy.IID, sink);
		// No event line prints for this booking because the sink was removed first; BridgeTest
		// expects the entries next.
		account.invoke("book", 1, new Object[] {new Short((short) 2), new Float(1.5f), "fee", Boolean.TRUE});
		for (Enumeration e = new VariantEnumeration(account.invoke("entries", 1, new Object[0])); e.hasMoreElements();)
		{
			System.out.println("entry " + e.nextElement());
		}
		try
		{
			// BridgeTest expects this booking to be refused, with IllegalStateException as the
			// source and "closed" as the description.
			account.invoke("book", 1, new Object[] {new Integer(1), new Double(1), "closed", Boolean.FALSE});
		}
		catch (AutomationException e)
		{
			// getCode is a long, so the hex has no sign fill and prints as eight digits, e.g.
			// 80020009, as BridgeTest expects.
			System.out.println("error " + Long.toHexString(e.getCode()) + " " + e.getSource() + " " + e.getDescription());
		}
		account.release();
		jvm.release();
	}
}
