/*
 * Runs GenMsgCat to write COM.xml into the working directory. It checks that the file holds one
 * logmessage per String field of ErrorMessages. It then gives CONFIG_VERSION a body and checks
 * that the formatter reads it back.
 */
package weblogic.com;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.i18n.JIntegraTextFormatter;

public class GenMsgCatTest
{
	@Test
	public void writesOneMessagePerFieldThatTheFormatterReadsBack() throws Exception
	{
		File catalog = new File("COM.xml");
		try
		{
			GenMsgCat.main(new String[0]);
			String text = new String(Files.readAllBytes(catalog.toPath()), "UTF-8");
			int strings = 0;
			for (Field field : Class.forName("com.lantelio.jintegra.ErrorMessages").getDeclaredFields())
			{
				if (field.getType() == String.class)
				{
					strings++;
				}
			}
			// Splitting on the tag yields one more piece than there are tags.
			assertEquals(strings, text.split("<logmessage").length - 1);

			String configVersion = "messageid=\"CONFIG_VERSION\"";
			int body = text.indexOf("<messagebody>", text.indexOf(configVersion)) + "<messagebody>".length();
			// Inserts the text directly after CONFIG_VERSION's opening messagebody tag.
			text = text.substring(0, body) + "version {0}" + text.substring(body);
			Files.write(catalog.toPath(), text.getBytes("UTF-8"));
			// The formatter fills {0} with "7" from the body just written.
			assertEquals("version 7", JIntegraTextFormatter.getInstance().logCOM0("7"));
		}
		finally
		{
			catalog.delete();
		}
	}
}
