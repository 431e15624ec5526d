/*
 * Runs native COM initialisation on a separate daemon thread and gives its result string to
 * callers. initCOMWithOptions starts that thread while holding the shared lock and waits on it;
 * run calls NativeObjRef.initializeCOM, stores the result in comResult, sets comDone and notifies
 * the lock's waiters. Later calls that find comDone set return the stored result without starting
 * a thread.
 */
package com.lantelio.jintegra;

public class NativeInitThread implements Runnable {
	static Object lock;
	/**
	 * Volatile so that the unlocked check in initCOMWithOptions sees the value written by the init
	 * thread.
	 */
	static volatile boolean comDone;
	int apartmentModel;
	boolean multiThreaded;
	boolean secureCalls;
	boolean disableDde;
	boolean suppressUi;
	boolean enableRemote;
	static String comResult;

	static {
		NativeInitThread.lock = new Object();
		NativeInitThread.comDone = false;
		NativeInitThread.comResult = null;
	}

	private NativeInitThread(final int apartmentModel, final boolean multiThreaded, final boolean secureCalls, final boolean disableDde, final boolean suppressUi, final boolean enableRemote) {
		this.apartmentModel = apartmentModel;
		this.multiThreaded = multiThreaded;
		this.secureCalls = secureCalls;
		this.disableDde = disableDde;
		this.suppressUi = suppressUi;
		this.enableRemote = enableRemote;
	}

	public void run() {
		try {
			Log.logTrace(decryptString(""));
			// If initializeCOM throws, comResult stays null, so callers receive null; comDone is
			// still set below so that they are released.
			NativeInitThread.comResult = NativeObjRef.initializeCOM(this.apartmentModel, this.multiThreaded, this.secureCalls, this.disableDde, this.suppressUi, this.enableRemote);
		} catch (Throwable ex) {
			Log.logInfo(ErrorMessages.translate(ErrorMessages.ERROR_CALLING_INITIALIZE_COM, ex));
		}
		// Set before notifyAll so that each waiter that rechecks comDone after waking finds it
		// true.
		NativeInitThread.comDone = true;
		Object lock = NativeInitThread.lock;
		synchronized (lock) {
			NativeInitThread.lock.notifyAll();
		}
		// The thread stays alive after initialisation; only an interrupt ends the loop and
		// returns.
		try {
			// keep this thread alive until it is interrupted
			while (true) {
				Thread.sleep(100000L);
			}
		} catch (InterruptedException ex2) {
			return;
		}
	}

	static String initCOM(final int apartmentModel, final boolean multiThreaded) throws InterruptedException {
		// Same as initCOMWithOptions with secure calls, DDE disabling, UI suppression and remote
		// access all false.
		return initCOMWithOptions(apartmentModel, multiThreaded, false, false, false, false);
	}

	static String initCOMWithOptions(final int apartmentModel, final boolean multiThreaded, final boolean secureCalls, final boolean disableDde, final boolean suppressUi, final boolean enableRemote) throws InterruptedException {
		final int flag = Dispatch.flowFlag;
		// Fast path: skips the lock once a result has been published.
		if (NativeInitThread.comDone) {
			return NativeInitThread.comResult;
		}
		final Object lock = NativeInitThread.lock;
		synchronized (lock) {
			if (!NativeInitThread.comDone) {
				final Thread thread = new Thread(new NativeInitThread(apartmentModel, multiThreaded, secureCalls, disableDde, suppressUi, enableRemote));
				thread.setDaemon(true);
				thread.setName(decryptString(""));
				thread.start();
				// wait for the init thread to signal completion
				if (flag != 0) {
					lock.wait();
				}
				while (!NativeInitThread.comDone || flag != 0) {
					lock.wait();
				}
			}
			return NativeInitThread.comResult;
		}
	}

	private static String decryptString(String str) {
		char[] buf = str.toCharArray();
		for (int i = 0, length = buf.length; i < length; ++i) {
			int c = 0;
			switch (i % 5) {
			case 0:
				c = 48;
				break;
			case 1:
				c = 51;
				break;
			case 2:
				c = 23;
				break;
			case 3:
				c = 97;
				break;
			default:
				c = 53;
			}
			
			buf[i] = (char) (buf[i] ^ c);
			
		}
		return new String(buf);
	}
}
