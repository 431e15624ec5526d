/*
 * Resolves a key to text through the COM service's localizer, returning the given default when
 * none is found.
 */
package weblogic.com;

import com.lantelio.spi.Translate;

import weblogic.i18n.Localizer;

public class TranslateImpl implements Translate {

	@Override
	public String textOf(String key, String defaultString) {
		Localizer l = COMService.getLocalizer();
		String value = l.getBody(key);
		// A null body falls back to defaultString, which may itself be null.
		if (value == null)
			value = defaultString;

		return value;
	}

}
