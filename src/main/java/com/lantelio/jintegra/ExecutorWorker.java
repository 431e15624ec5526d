/*
 * A single worker thread runs queued Executables in submission order, each under the caller
 * credentials it was submitted with. submit and enqueue add to two parallel queues and wake the
 * thread. run loops through takeNext, which reports idleness to the owning ExecutorImpl and waits
 * up to idleTimeout for work. The worker ends when shutdown is called, when a wait passes with
 * nothing queued, or when it is interrupted, and every exit from run reports to the executor
 * through workerFinished. A delay set by submitRepeating makes each finished task requeue itself.
 */
package com.lantelio.jintegra;

import com.lantelio.spi.CallerCredentials;
import com.lantelio.spi.Executable;

import java.util.Vector;

/**
 * Executes pending requests.
 */
class ExecutorWorker extends Thread {
	/**
	 * Computed once at class load; when null, the Thread constructor places workers in the
	 * creating thread's group.
	 */
	static private ThreadGroup mainGroup = ConfigSettings.useMainThreadGroup() ? getMainThreadGroup() : null;
	
	/**
	 * Same length and order as pendingCredentials; index 0 of each queue is the next task.
	 */
	private Vector pendingExecutables = new Vector();
	private Vector pendingCredentials = new Vector();
	boolean daemon = false;
	private boolean stopped = false;
	private long idleTimeout;
	long repeatDelay = -1;
	ExecutorImpl executor;

	/**
	 * Create an executor worker.
	 * @param executor the executor.
	 */
	ExecutorWorker(long idleTimeout, ExecutorImpl executor, boolean daemon) {
		super(mainGroup, "");
		this.idleTimeout = idleTimeout;
		this.executor = executor;
		this.daemon = daemon;
	}

	/**
	 * Shutdown the execution thread.
	 */
	synchronized void shutdown() {
		stopped = true;
		notify();
	}

	/**
	 * Submit an executable for asynchronous execution.
	 * @param e the executable
	 */
	synchronized void submit(Executable e, CallerCredentials credentials) {
		enqueue(e, credentials);
	}

	/**
	 * Submit a repeating executable for asynchronous execution.
	 * @param e the executable
	 * @param repeatMillis time in ms between repetitions
	 */
	synchronized void submitRepeating(Executable e, long repeatMillis, CallerCredentials credentials) {
		enqueue(e, credentials);
		repeatDelay = repeatMillis;
	}

	/**
	 * Add a pending task.
	 */
	synchronized void enqueue(Executable e, CallerCredentials credentials) {
		pendingExecutables.addElement(e);
		// A plain Object marks a missing credential, and takeNext turns it back into null.
		pendingCredentials.addElement(credentials == null ? new Object() : credentials);
		notify();
	}

	/**
	 * Take the next pending task.
	 */
	private synchronized void takeNext(Executable[] e, CallerCredentials[] credentials) throws InterruptedException {
		if ((pendingExecutables.size() == 0) && !stopped) {
			executor.workerIdle(this);
			// wait(0) blocks until notified; with a positive timeout, a worker that gets no work
			// returns with nothing to run, and run then ends.
			wait(idleTimeout);
		}
		if (stopped) {
			return;
		}
		if (pendingExecutables.size() == 0) {
			return;
		}
		// e and credentials are one-element out-parameters; both heads are removed together so the
		// queues stay aligned.
		e[0] = (Executable) pendingExecutables.firstElement();
		Object cc = pendingCredentials.firstElement();
		credentials[0] = cc instanceof CallerCredentials ? (CallerCredentials) cc : null;
		pendingExecutables.removeElementAt(0);
		pendingCredentials.removeElementAt(0);
		Log.log(3, decodeString("") + e[0] + decodeString("") + this);
	}

	/**
	 * Executes pending requests.
	 */
	public void run() {
		try {
			try {
				// Calls a static no-argument method of a class loaded by name; any failure,
				// including a missing class, is ignored.
				Class.forName(decodeString("")).getMethod(decodeString("")).invoke(null);
				Log.log(3, decodeString("") + this);
			} catch (Throwable t) {
			}
			while (!stopped) {
				Executable[] e = new Executable[1];
				CallerCredentials[] credentials = new CallerCredentials[1];
				takeNext(e, credentials);
				if (stopped || (e[0] == null)) {
					return;
				}
				try {
					// Credentials are cleared in the finally block so a following task never
					// inherits them; a Throwable from a task is logged and the loop continues.
					AuthInfo.setCallerCredentials(credentials[0]);
					e[0].execute();
				} catch (Throwable t) {
					Log.logInfo(ErrorMessages.translate(ErrorMessages.EXECUTOR_UNEXPECTED_ERROR, t, e[0]));
					Log.printStackTrace(t);
				} finally {
					AuthInfo.setCallerCredentials((CallerCredentials) null);
				}
				if (stopped) {
					return;
				}
				// Once repeatDelay is set, every task is requeued with null credentials after it
				// runs, and the worker sleeps for the delay; shutdown's notify does not cut the
				// sleep short, and the stop flag is checked when the loop comes round.
				if (repeatDelay != -1) {
					enqueue(e[0], null);
					sleep(repeatDelay);
				}
			}
		} catch (InterruptedException e) {
		} finally {
			executor.workerFinished(this);
		}
	}

	/**
	 * Find top-level thread group.
	 */
	public static ThreadGroup getMainThreadGroup() {
		// Walks up from the current thread's group and returns the first group whose name matches
		// the compared constant, or the root group if none does.
		Thread t = Thread.currentThread();
		ThreadGroup tg = t.getThreadGroup();
		if (tg.getName().equals(decodeString(""))) {
			return tg;
		}
		while (tg.getParent() != null) {
			tg = tg.getParent();
			if (tg.getName().equals(decodeString(""))) {
				return tg;
			}
		}
		return tg;
	}
	/**
	 * XORs each character with one of five keys cycled by index; a second pass restores the input.
	 */
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int count = chars.length;
		for (int i = 0; i < count; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 0x1;
				break;
			case 1:
				key = 0x7C;
				break;
			case 2:
				key = 0x2E;
				break;
			case 3:
				key = 0x30;
				break;
			case 4:
			default:
				key = 0x7E;
				break;
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars);
	}
}
