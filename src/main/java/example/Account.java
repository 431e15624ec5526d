package example;

import java.util.Enumeration;
import java.util.Vector;

/** The Java class that ExampleServer serves: a method with arguments of several types, a property, an event, a collection, an error. */
public class Account
{
	private String owner = "";
	private final Vector entries = new Vector();
	private final Vector listeners = new Vector();

	public String getOwner()
	{
		return owner;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	/** Books amount times count under a label, if open; tells the listeners; returns the booking as text. */
	public String book(int count, double amount, String label, boolean open)
	{
		// A closed booking throws with the label and stores nothing.
		if (!open) throw new IllegalStateException(label);
		// For example, 3, 2.5 and "rent" give "rent=7.5".
		String entry = label + "=" + count * amount;
		entries.addElement(entry);
		// Listeners hear the entry's 1-based number after it is stored, and one that throws stops
		// the rest.
		for (int i = 0; i < listeners.size(); i++)
		{
			((BookingListener) listeners.elementAt(i)).booked(entries.size(), entry);
		}
		return entry;
	}

	public Enumeration entries()
	{
		// This enumerates the live list, so later bookings can appear in it.
		return entries.elements();
	}

	public void addBookingListener(BookingListener l)
	{
		listeners.addElement(l);
	}

	public void removeBookingListener(BookingListener l)
	{
		listeners.removeElement(l);
	}
}
