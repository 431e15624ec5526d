package example;

/** The event interface of Account. */
public interface BookingListener
{
	/**
	 * number is the entry's 1-based position among the account's entries.
	 */
	void booked(int number, String entry);
}
