package example;

import java.io.IOException;

import com.lantelio.jintegra.Dispatch;
import com.lantelio.jintegra.InterfaceDesc;
import com.lantelio.jintegra.MemberDesc;
import com.lantelio.jintegra.Uuid;

/** The proxy of a COM client's BookingListener sink, registered under the event interface's id, as a generated proxy is. */
public class BookingListenerProxy extends Dispatch implements BookingListener
{
	public static final String IID = "4264250e-e956-499f-ae46-0aebb9860574";

	static
	{
		// This registers under the IID, so a BookingListener pointer arriving under that id gets
		// this proxy class.
		InterfaceDesc.interfacesByIid.put(new Uuid(IID), new InterfaceDesc(new Uuid(IID), BookingListenerProxy.class, null, 7, new MemberDesc[0]));
		InterfaceDesc.registerIid(new Uuid(IID));
	}

	public BookingListenerProxy(Object sink) throws IOException
	{
		super(sink, null);
	}

	public void booked(int number, String entry)
	{
		try
		{
			invoke("booked", 1, new Object[] {new Integer(number), entry});
		}
		catch (IOException e)
		{
			// booked declares no IOException, so a failed call comes out unchecked.
			throw new RuntimeException(e.toString());
		}
	}
}
