package com.lantelio.jintegra;

/**
 * Counts active client connections and checks them against a client limit.
 */
class ConnectionLimiter implements Unreferenced
	{
	private static Integer activeCount = new Integer(0);
	private static Object lock = new Object();

	private static ConnectionLimiter instance = null;

	static
		{
		instance = new ConnectionLimiter();
		Cleaner.addUnreferencedListener(instance);
		}

	private ConnectionLimiter()
		{
		}

	public void objectUnreferenced(Object objectToBeCleaned)
		{
		//objects whose class name starts with the given prefix are not counted as connections
		if(!(objectToBeCleaned.getClass().getName().startsWith(decodeString(""))))
			removeConnection();
		}

	/** Returns the number of active clients using this server */
	protected static int getCurrenyActiveObjects()
		{
		synchronized(lock)
			{
			return activeCount.intValue();
			}
		}

	protected static boolean canIAllowClient(int maxClients)
		{
		synchronized(lock)
			{
			boolean b = false;
			try{
				int i = activeCount.intValue();
				if(i < maxClients)
					{
					i++;
					activeCount = new Integer(i);
					b = true;
					}
				else
					{
					// a refused client is counted as well
					i++;
					activeCount = new Integer(i);
					b = false;
					}
				}
			catch(Exception e)
				{
				}
			return b;
			}
		}

	protected static void removeConnection()
		{
		synchronized(lock)
			{
			try{
				int i = activeCount.intValue();
				if(--i >= 0)
					activeCount = new Integer(i);
				}
			catch(Exception e){}
			return;
			}
		}


	private static String decodeString(String s)
		{
		char[] cA = s.toCharArray();
		for(int i=0, n=cA.length; i<n; i++)
			cA[i] = (char)(cA[i] ^ ("]`h',".charAt(i%5)));
		return new String(cA);
		}
	}
