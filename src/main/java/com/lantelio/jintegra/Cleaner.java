package com.lantelio.jintegra;

import java.util.Enumeration;
import java.util.Vector;

/** Releases the references that the runtime holds on remote objects, and tells the listeners of each released object. */
final class Cleaner
{
	private static final Vector listeners = new Vector();

	static void addUnreferencedListener(Unreferenced listener)
	{
		listeners.addElement(listener);
	}

	/** Releases a proxy's or an object reference's remote reference; any object, local ones too, is told to the listeners. */
	static void release(Object o)
	{
		try
		{
			// A proxy gives its held reference. An object reference is released itself. Anything
			// else has nothing remote to release.
			StdObjRef ref = o instanceof Dispatch ? ((Dispatch) o).getObjRef() : o instanceof StdObjRef ? (StdObjRef) o : null;
			if (ref != null) ref.release(null);
		}
		finally
		{
			for (Enumeration e = listeners.elements(); e.hasMoreElements();)
			{
				((Unreferenced) e.nextElement()).objectUnreferenced(o);
			}
		}
	}

	/** At shutdown: every remote reference held through any resolver. */
	static void releaseAll()
	{
		Connection.shutdownAll();
	}
}
