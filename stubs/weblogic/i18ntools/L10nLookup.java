// Stand-in for the application server's localizer lookup: it reads the message catalog file
// (as weblogic.com.GenMsgCat writes it) named by the setting weblogic.i18n.catalog, by default COM.xml.
package weblogic.i18ntools;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.i18n.Localizer;

public class L10nLookup
{
	/**
	 * This stub ignores the locale, name and loader arguments and reads one catalog file on every
	 * call, unlike the server's lookup, which picks the localizer by name and locale.
	 */
	public static Localizer getLocalizer(Locale locale, String name, ClassLoader loader)
	{
		Map bodies = new HashMap();
		File catalog = new File(System.getProperty("weblogic.i18n.catalog", "COM.xml"));
		if (catalog.isFile())
		{
			try
			{
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				NodeList messages = factory.newDocumentBuilder().parse(catalog).getElementsByTagName("logmessage");
				for (int i = 0; i < messages.getLength(); i++)
				{
					Element message = (Element) messages.item(i);
					String body = message.getElementsByTagName("messagebody").item(0).getTextContent();
					bodies.put(message.getAttribute("messageid"), body.trim());
				}
			}
			catch (Exception e)
			{
				throw new RuntimeException(e.toString());
			}
		}
		return new Localizer(bodies);
	}
}
