/*
 * Thread that, when run, releases everything Cleaner holds between two trace log entries.
 */
package com.lantelio.jintegra;

/**
 * Releases everything held by the Cleaner.
 */
class ShutdownHook extends Thread {
	public void run() {
		Log.logTrace(decodeString(""));
		Cleaner.releaseAll();
		Log.logTrace(decodeString(""));
	}
	/**
	 * XORs each character with a key cycled by index modulo 5; a second pass restores the input.
	 */
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int count = chars.length;
		for (int i = 0; i < count; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 0x78;
				break;
			case 1:
				key = 0x4C;
				break;
			case 2:
				key = 0x7A;
				break;
			case 3:
				key = 0x52;
				break;
			case 4:
			default:
				key = 0x1E;
				break;
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars);
	}
}
