/*
 * Holds the program's user-visible texts as public static String fields and formats them. Each
 * field gets a default from decodeString. When the class is initialized, the static block asks the
 * Translate object obtained from Manager for a replacement for every String field, keyed by the
 * field's name. Other classes therefore see the translated text whenever they read a field. The
 * translate overloads fill {0}-style placeholders through MessageFormat, and loadClass resolves a
 * class by its name.
 */
package com.lantelio.java2com;

import com.lantelio.spi.Manager;
import com.lantelio.spi.Translate;

import java.lang.reflect.Field;
import java.text.MessageFormat;

class Messages {
	/**
	 * Static initializers run in source order, so every default here is set before translator is
	 * assigned and before the static block rewrites the fields. A new String field needs no other
	 * registration, because the block finds it by reflection.
	 */
	public static String PRODUCT_VERSION = decodeString("");
	public static String ABOUT = decodeString("");
	public static String ABOUT_COPYRIGHT_1 = decodeString("");
	public static String ABOUT_COPYRIGHT_2 = decodeString("");
	public static String ABOUT_DIALOG_TITLE = decodeString("");
	public static String ABOUT_PRODUCT_NAME = decodeString("");
	public static String ABOUT_TOOL_NAME = decodeString("");
	public static String ADD = decodeString("");
	public static String ADD_CLASS_NAME_MAP = decodeString("");
	public static String ADD_MEMBER_NAME_MAP = decodeString("");
	public static String ADDING_TYPE = decodeString("");
	public static String ANALYZING_CLASS = decodeString("");
	public static String AUTO_SAVE_SETTINGS_ON_EXIT = decodeString("");
	public static String CANCEL = decodeString("");
	public static String CANNOT_FIND_WRAPPER_FOR = decodeString("");
	public static String CANNOT_FIND_WRAPPER_FOR_SOURCE_INTERFACE = decodeString("");
	public static String CHAR_EXPECTED = decodeString("");
	public static String CLASS_DIALOG_TITLE = decodeString("");
	public static String CLOSE = decodeString("");
	public static String CLOSE_TAG_NAME_NOT_MATCHED = decodeString("");
	public static String COM_NAME = decodeString("");
	public static String COMPANY = decodeString("");
	public static String CONTACT_EMAIL = decodeString("");
	public static String CREATING_TYPE_LIB = decodeString("");
	public static String CREATING_WRAPPER_FOR = decodeString("");
	public static String DUMP_ANALYSIS = decodeString("");
	public static String EXISTING_CLASSES_INTERFACES = decodeString("");
	public static String EXISTING_NAME_CHANGES = decodeString("");
	public static String GENERATE = decodeString("");
	public static String GENERATED_WRAPPERS_WILL_NOT_COMPILE = decodeString("");
	public static String INTERNAL_ERROR_TRANSLATING = decodeString("");
	public static String JAVA_CLASS_INTERFACE = decodeString("");
	public static String JAVA_CLASSES_AND_INTERFACES = decodeString("");
	public static String LICENSE_CODE = decodeString("");
	public static String LICENSE_INFORMATION = decodeString("");
	public static String LOAD = decodeString("");
	public static String LOAD_LICENSE_DIALOG_TITLE = decodeString("");
	public static String LOAD_SETTINGS = decodeString("");
	public static String LOAD_SETTINGS_DIALOG_TITLE = decodeString("");
	public static String MAIN_DIALOG_TITLE = decodeString("");
	public static String MAIN_HELP_MESSAGE = decodeString("");
	public static String MEMBER = decodeString("");
	public static String METHOD_DECL_NOT_CONFIRMED_TO_EVENT_STANDARD = decodeString("");
	public static String METHOD_NOT_CONFORMED_TO_STANDARD_EVENT_SPEC = decodeString("");
	public static String NAME_EXPECTED = decodeString("");
	public static String NAME_OF_GENERATED_IDL_FILE = decodeString("");
	public static String NAMES = decodeString("");
	public static String NAMES_DIALOG_TITLE = decodeString("");
	public static String NEW_NAME = decodeString("");
	public static String OK = decodeString("");
	public static String OUTPUT_DIRECTORY = decodeString("");
	public static String OUTPUT_DIRECTORY_DIALOG_TITLE = decodeString("");
	public static String REMOVE = decodeString("");
	public static String REMOVE_SELECTED = decodeString("");
	public static String SAVE = decodeString("");
	public static String SAVE_LICENSE_DIALOG_TITLE = decodeString("");
	public static String SAVE_SETTINGS = decodeString("");
	public static String SAVE_SETTINGS_DIALOG_TITLE = decodeString("");
	public static String SETTINGS_FILE_NOT_EXIST = decodeString("");
	public static String SETTINGS_FILE_NOT_EXIST_OR_CORRUPTED = decodeString("");
	public static String SETTINGS_LOADED_FROM = decodeString("");
	public static String SETTINGS_SAVED_TO = decodeString("");
	public static String THERE_WERE_WARNINGS = decodeString("");
	public static String TYPE_LIBRARY_NAME_NOT_SPECIFIED = decodeString("");
	public static String TYPE_LIBRARY_NAME_NO_WHITESPACE = decodeString("");
	public static String UNEXPECTED_EXCEPTION = decodeString("");
	public static String UNEXPECTED_EXCEPTION_TEXT = decodeString("");
	public static String UNKNOWN_TH = decodeString("");
	public static String WAS_GENERATED_BY_COM2JAVA = decodeString("");
	public static String YES = decodeString("");

	/**
	 * When this is null, the static block does nothing and the defaults from decodeString stay in
	 * place.
	 */
	private static Translate translator = (Translate)Manager.get(Messages.class, Translate.class);
	static Class managerClass;
	static Class fallbackClass;

	static {
		if (translator != null) {
			try {
			Class translateCls = Messages.class;
			// getDeclaredFields also returns translator and the two Class fields. The instanceof
			// test below skips them, and any field holding null, so only fields that currently
			// hold a String are rewritten, each with textOf(field name, current text).
			Field[] fields = translateCls.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i].getName();
				Object obj = fields[i].get(null);
				if(obj instanceof String){
					String label = (String) obj;
					fields[i].set(null, translator.textOf(name, label));
				}
			}
			}
			catch (Exception ex) {
				// The exception is thrown from the static initializer, so it surfaces as an
				// ExceptionInInitializerError and Messages cannot be used afterward. The prefix is
				// read from a field that may already have been translated.
				throw new RuntimeException(
				 Messages.INTERNAL_ERROR_TRANSLATING + ex);
			}
		}
	}

	/**
	 * A single Object argument is wrapped by varargs into a one-element array, so p fills {0}:
	 * translate("Loaded {0}", "a.xml") returns "Loaded a.xml".
	 */
	public static String translate(String s, Object p) {
		return MessageFormat.format(s, p);
	}

	/**
	 * Boxes the primitive so that MessageFormat can format it as {0}.
	 */
	public static String translate(String s, boolean p) {
		return MessageFormat.format(s, new Boolean(p));
	}

	public static String translate(String s, int p) {
		return MessageFormat.format(s, new Integer(p));
	}

	/**
	 * Example: translate("{0} of {1}", 3, 5) returns "3 of 5".
	 */
	public static String translate(String s, int p, int q) {
		return MessageFormat.format(s, new Integer(p), new Integer(q));
	}

	public static String translate(String s, Object p, Object q) {
		return MessageFormat.format(s, p, q);
	}

	/**
	 * The array itself is passed as the argument list, so element k fills placeholder {k}.
	 */
	public static String translate(String s, Object p[]) {
		return MessageFormat.format(s, p);
	}

	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError and keeps
	 * only its message, so callers need no try block.
	 */
	static Class loadClass(String clsName) {
		try {
			return Class.forName(clsName);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	//-- Decodes an XOR-obfuscated string literal -------------------------
	private static String decodeString(String s) {
		// XORs each character with a five-character key, cycled by position, and keeps the length.
		// Because XOR is its own inverse, passing the result through again restores the input.
		char[] chars = s.toCharArray();
		int i = 0, l = chars.length;
		char c;
		while (i < l) {
		 c = chars[i];
		 // i++ both advances the loop and picks the key character, so positions 0 and 5 both use
		 // key index 0.
		 chars[i] = (char)(c^("{0\016\021m".charAt(i++%5)));
		}
		return new String(chars);
	}
}
