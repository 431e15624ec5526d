/*
 * Implements a License check by handing the work to an object chosen at runtime.
 * setTargetAndMethod stores a target and a method name. check then finds a public method of that
 * name taking two StringBuffers on the target's class, and invokes it with the caller's buffers.
 * Any failure is logged and rethrown as a LicenseException. The message is kept when the failure
 * was itself a LicenseException, either directly or wrapped by reflection.
 */
package com.dorrotor.license;

import com.lantelio.spi.License;

import java.lang.reflect.InvocationTargetException;

public class ReflectiveLicense implements License {

	protected Object target = null;
	protected Object methodName = null;
	static Class stringBufferClass;

	/**
	 * Must be called before check, and methodName must be a String because check casts it; while
	 * target is null, check ends in a LicenseException.
	 */
	protected void setTargetAndMethod(Object target, Object methodName) {
		this.target = target;
		this.methodName = methodName;
	}

	// Delegates the check to the configured target by invoking methodName(StringBuffer, StringBuffer) reflectively
	public boolean check(boolean raiseException, StringBuffer errMsgStringBuffer, StringBuffer statusMsgStringBuffer) {
		// A false flag always produces a LicenseException without touching the target.
		if (!raiseException) {
			throw new LicenseException(decodeString(""));
		}
		try {
			Class targetClass = target.getClass();
			Class[] parameterTypes = new Class[2];
			// Both slots hold StringBuffer.class, filled lazily into the static field, so
			// getMethod matches only a public (StringBuffer, StringBuffer) method, inherited ones
			// included.
			parameterTypes[0] = ReflectiveLicense.stringBufferClass == null ? (ReflectiveLicense.stringBufferClass = StringBuffer.class) : ReflectiveLicense.stringBufferClass;
			parameterTypes[1] = ReflectiveLicense.stringBufferClass == null ? (ReflectiveLicense.stringBufferClass = StringBuffer.class) : ReflectiveLicense.stringBufferClass;
			Object[] args = {errMsgStringBuffer, statusMsgStringBuffer};
			targetClass.getMethod((String) methodName, parameterTypes).invoke(target, args);
			// The invoked method's return value is ignored; success means only that invoke did not
			// throw.
			return true;
		} catch (Throwable e) {
			JintegraHelpers.logError(e);
			if (e instanceof LicenseException) {
				throw new LicenseException(e.getMessage());
			}
			// Exceptions thrown inside the target arrive wrapped in InvocationTargetException, so
			// it is unwrapped to keep a LicenseException's message.
			if (e instanceof InvocationTargetException) {
				InvocationTargetException invocationException = (InvocationTargetException) e;
				JintegraHelpers.logError(invocationException.getTargetException());
				if (invocationException.getTargetException() instanceof LicenseException) {
					throw new LicenseException(invocationException.getTargetException().getMessage());
				}
			}
			throw new LicenseException(decodeString(""));
		}
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Converts the checked exception into an unchecked error carrying the same message.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// XOR-decodes a string with a repeating five-value key
	private static String decodeString(String String) {
		char buf[] = String.toCharArray();
		for (int i = 0; i < buf.length; i++) {
			int key;
			// The key depends on position modulo 5, so index 7 uses 113; XOR is its own inverse,
			// so decoding twice restores the input.
			switch(i % 5) {
				case 0: key = 87; break;
				case 2: key = 113; break;
				case 1: key = 97; break;
				case 3: key = 92; break;
				default: key = 29; break;
			}
			buf[i] ^= key;
		}
		return new String(buf);
	}

}
