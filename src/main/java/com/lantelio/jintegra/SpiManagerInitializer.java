/*
 * Runs runtime startup as a privileged action: prepares the Dispatch runtime, installs an Executor
 * obtained from Manager with the two lazily cached classes, sets its idle thread timeout, then
 * starts the runtime. The order matters: startRuntime is reached only once a non-null executor is
 * installed.
 */
package com.lantelio.jintegra;

import com.lantelio.spi.Executor;
import com.lantelio.spi.Manager;

import java.security.PrivilegedAction;

/**
 * Used to initialize the SPI manager as a privileged action.
 * 
 */
class SpiManagerInitializer implements PrivilegedAction
{
 	/** First class handed to <code>Manager.get</code>. */
	static Class managerClass;

 	/** Second class handed to <code>Manager.get</code>. */
	static Class executorClass;


	public Object run()
	{
		try
		{
			Dispatch.prepareRuntime();
		}
		catch (RuntimeException ex)
		{
			System.out.println(ex);
			// The exception is printed to standard output, then rethrown as a new RuntimeException
			// that carries only its message.
			throw new RuntimeException(ex.getMessage());
		}

		// set up the executor
		Dispatch.setExecutor(
			(Executor)Manager.get(managerClass != null ? managerClass : (managerClass = Executor.class), 
				executorClass != null ? executorClass : (executorClass = ExecutorImpl.class)));

		if ( Dispatch.getExecutor() == null)
		{
			throw new RuntimeException(ErrorMessages.NO_SPI_THREAD_MANAGER);
		}
		else
		{
			// The configured read timeout, in milliseconds, also serves as the executor's idle
			// thread timeout.
			Dispatch.getExecutor().setIdleThreadTimeout(ConfigSettings.readTimeoutMillis());
		}

		Dispatch.startRuntime();

		return null;
	}


	/**
	 * Loads the class with the specified name.
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			// Turns the checked exception into an Error so callers need no throws clause.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	private static String decodeString(String input)
	{
		char[] c = input.toCharArray();
		int num = c.length;

		for ( int i = 0 ; i < num ; i++ )
		{
			int x = 0;
			switch ( i % 5 )
			{
				case 0 :
					x = 9;
					break;
				case 1 :
					x = 112;
					break;
				case 2 :
					x = 31;
					break;
				case 3 :
					x = 81;
					break;
				default :
					x = 105;
					break;
			}
			c[i] = ( char )( c[i] ^ x );
		}
		return new String( c );
	}
}
