package com.lantelio.jintegra;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Initialises native COM support for in-process use and runs the
 * entry class given in the init string on a separate thread.
 */
public class NativeInitInproc implements Runnable  {

	/** the static entry method we will call **/
	private Method entryMethod;
	/** the arguments we will use to call it **/
	String[] arguments;

	/**
	 * constructs an inproc initialiser for a particular entry point
	 */
	private NativeInitInproc(Method entryMethod, String[] arguments) {
		this.entryMethod = entryMethod;
		this.arguments = arguments;
	}

	//invokes the entry method with the arguments
	public void run() {
		try {
			entryMethod.invoke(null, new Object[] {arguments});
		} catch (Throwable ex) {
			Log.log(3, decryptString("") + ex + decryptString("") + arguments);
		}
	}

	/** waits until a JVM is available for the namespace */
	static synchronized void awaitJvm(String jvmNs) {
		Log.log(3, decryptString("") + jvmNs  + decryptString(""));
		boolean checkNow = Dispatch.flowFlag == 0;
		while (true) {
			if (checkNow && Jvm.find(jvmNs) != null) {
				return;
			}
			checkNow = true;
			try {
				(monitorClass == null ? (monitorClass = NativeInitInproc.class) : monitorClass).wait();
			} catch (InterruptedException ex) {
				// check again
			}
		}
	}

	static Class monitorClass;
	static Class stringArrayClass;

	static synchronized void notifyWaiters() {
		(monitorClass == null ? (monitorClass = NativeInitInproc.class) : monitorClass).notifyAll();
	}

	/** 
	 * Get a thunk for the given namespace, and JVM namespace 
	 **/
	public synchronized static long getThunkForJvm(String namespace, String jvmNamespace) {
		try {
			init(namespace, jvmNamespace, null);
			if (Jvm.find(jvmNamespace) == null) {				
				if ((namespace == null) || (namespace.length() == 0)) {
					Jvm.register(jvmNamespace);
					if (Dispatch.flowFlag != 0) {  
						awaitJvm(jvmNamespace);
					}
				} else {
					//wait for the JVM to be created - which will be started in a separate thread  
					awaitJvm(jvmNamespace);
				}
				Jvm.find(jvmNamespace);
			}
			long thunk = NativeObjectProxy.thunkFor(Jvm.current(), decryptString(""));			
			Log.flush();
			return thunk;

		} catch (Throwable ex) {
			// catch everything and log the stack trace
			StringWriter sw = new StringWriter(); 
			ex.printStackTrace(new PrintWriter(sw));
			Log.log(3, sw.toString());
		}
		return 0;
	}

	/** 
	 * init a JVM
	 */
	public synchronized static String init(String initStr, String jvmNamespace) {
		return init(initStr, jvmNamespace, null);
	}


	/** static flag set to true once init has been called */
	static boolean initStarted = false;
	/**
	 * init a JVM.  File is the path to a file to which output should be redirected,
	 */
	public synchronized static String init(String initStr, String jvmNamespace, String file) {
		int flag = Dispatch.flowFlag;

		//if the user passed in a filename, then make that the new stdout and stderr
		if (file != null && file.trim().length() > 0) {
			try {
				//redirect stdout and stderr to the file
				PrintStream pStream = new PrintStream(new FileOutputStream(file));
				System.setOut(pStream);
				System.setErr(pStream);
			} catch (IOException ioex) {
				//output stays unchanged
			}
		}

		initStarted = true;
		
		//only the first call initialises
		if (initDone) {
			return decryptString("");
		}
		initDone = true;

		Log.log(3, decryptString(""));		
		try {
			boolean V = ConfigSettings.isOptionV();
			boolean L = ConfigSettings.isOptionL();
			boolean N = ConfigSettings.isOptionN();
			try {
				//optional call; errors are ignored
				Class.forName(decryptString("")).getMethod(decryptString("")).invoke(null);
				Log.log(3,decryptString(""));
			} catch (Throwable ex) {
				// ignore
			}
			//load the native code library
			System.loadLibrary(decryptString(""));

			String version = initializeCOM(V, L, N);
			if (version == null) {
				Log.logInfo(ErrorMessages.FAILED_TO_INITIALIZE_NATIVE_CODE_LIBRARY);
				Log.flush();
				return null;
			}
			Log.log(3,version);
			startEntry: {
				if ((initStr == null) || (initStr.length() == 0)) {
					Jvm.register(jvmNamespace);
					if (flag == 0) {
						break startEntry;
					}
				}
				//the first token names the entry class, the rest are its arguments
				Vector splits = new Vector();
				StringTokenizer stringtokenizer = new StringTokenizer(initStr);
				String initClass =  stringtokenizer.nextToken();
				boolean checkNow = flag == 0;
				while (true) {
					if (checkNow && ! stringtokenizer.hasMoreTokens()) {
						String[] args = new String[splits.size()];
						if (flag == 0) {
							int index = 0;
							for (Enumeration elements = splits.elements(); elements.hasMoreElements(); ) {
								args[index++] = elements.nextElement() + "";
							}

							Method method = Class.forName(initClass).
								getMethod(decryptString(""), stringArrayClass == null ? (stringArrayClass = classForName(decryptString(""))) : stringArrayClass);
							Thread thread = new Thread(new NativeInitInproc(method, args), decryptString(""));
							thread.setDaemon(true);
							thread.start();
							//wait until the JVM for the namespace is available
							awaitJvm(jvmNamespace);
							break;
						}
					}
					splits.addElement(stringtokenizer.nextElement());
					checkNow = true;
				}
			}
			//flush out the logged messages
			Log.flush();
			return decryptString("") + version;
		} catch (Throwable ex) {
			//if anything went wrong, log an error and return null
			Log.logInfo(ErrorMessages.translate(ErrorMessages.INITIALIZE_FAILED, ex));
			Log.flush();
			return null;
		}
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}		
	}

	/** post init init */
	private native static String initializeCOM(boolean V, boolean L, boolean N);
	
	private static String decryptString(String str) {
		char[] buf = str.toCharArray();
		for (int i = 0, length = buf.length; i < length; ++i) {
			int c = 0;
			switch (i % 5) {
			case 0:
				c = 81;
				break;
			case 1:
				c = 23;
				break;
			case 2:
				c = 106;
				break;
			case 3:
				c = 115;
				break;
			default:
				c = 78;
			}
			
			buf[i] = (char) (buf[i] ^ c);
			
		}
		return new String(buf);
	}

	private static boolean initDone;
}
