// Stand-in for the application server's localizer: the message texts of one catalog, by message id.
package weblogic.i18n;

import java.util.Map;

public class Localizer
{
	private final Map bodies;

	public Localizer(Map bodies)
	{
		this.bodies = bodies;
	}

	/** The text of the message, or null where the catalog has no such message. */
	public String getBody(String id)
	{
		return (String) bodies.get(id);
	}

	public String get(String id)
	{
		return getBody(id);
	}
}
