package com.lantelio.jintegra;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Constant values sprinkled around the framework code.
 * 
 */
class ComConstants
{
	/**
	 * Pong sleep interval: two minutes.
	 */
	public final static long PONG_SLEEP_INTERVAL_MILLIS = 2 * 60000;

	/**
	 * Period after which a client that the server perceives to have died
	 * is treated as orphaned, in minutes.
	 */
	public final static int ORPHAN_TIMEOUT_MINUTES = 6;

	/**
	 * Period after which a client that the server perceives to have died
	 * is treated as orphaned, in milliseconds.   See {@link #ORPHAN_TIMEOUT_MINUTES}.
	 */
	public final static long ORPHAN_TIMEOUT_MILLIS = 360000;

	public final static Uuid IID_IDISPATCH = new Uuid( "00020400-0000-0000-c000-000000000046");

	public final static Uuid IID_IDISPATCH_EX = new Uuid( "a6ef9860-c720-11d0-9337-00a0c90dcaa9");

	public final static Uuid IID_IUNKNOWN = new Uuid( "00000000-0000-0000-c000-000000000046");

	public final static Uuid ERROR_HANDLER_CLSID = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid RECORD_HANDLER_CLSID = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid RECORD_HANDLER_CLSID2 = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid NULL_UUID = new Uuid( "00000000-0000-0000-0000-000000000000");

	public final static Uuid ERR_UUID1 = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));
	public final static Uuid ERR_UUID2 = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));
	public final static Uuid ERR_UUID3 = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IREM_UNKNOWN = new Uuid( "00000131-0000-0000-c000-000000000046");

	public final static Uuid IID_ISUPPORT_ERROR_INFO =
			new Uuid( "df0b3d60-548f-101b-8e65-08002b2bd119");

	public final static Uuid IID_IPROVIDE_CLASS_INFO = new Uuid( "b196b283-bab4-101a-b69c-00aa00341d07");

	public final static Uuid IID_ICONNECTION_POINT_CONTAINER =
		new Uuid( "b196b284-bab4-101a-b69c-00aa00341d07");

	public final static Uuid IID_ICONNECTION_POINT = new Uuid( "b196b286-bab4-101a-b69c-00aa00341d07");

	public final static Uuid IID_IENUM_CONNECTIONS = new Uuid( "b196b287-bab4-101a-b69c-00aa00341d07");

	public final static Uuid IID_ITYPE_INFO = new Uuid( "00020401-0000-0000-c000-000000000046");

	public final static Uuid IID_ISOMETHING = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));
	
	public final static Uuid IID_VB_COLLECTION = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));
	
	public final static Uuid IID_IENUM_VARIANT = new Uuid( "00020404-0000-0000-c000-000000000046");

	public final static Uuid IID_IOXID_RESOLVER = new Uuid( "99fcfec4-5260-101b-bbcb-00aa0021347a");

	public final static Uuid IID_IREMOTE_ACTIVATION = new Uuid( "4d9f4ab8-7d1c-11cf-861e-0020af6e7c57");

	public final static Uuid ACTIVATOR_IPID = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IOBJECT_CONTEXT = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IGET_CONTEXT_PROPERTIES =
		new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IENUM_NAMES = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_ISECURITY_PROPERTY = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IOBJECT_CONTROL = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IOBJECT_CONTEXT_ACTIVITY =
		new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IMTS_EVENTS = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IMTS_EVENT_INFO = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IEVENT_MONIKER = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IMTS_LOCATER = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IPERSIST_PROPERTY_BAG = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	public final static Uuid IID_IPERSIST_STREAM_INIT = new Uuid( com.lantelio.jintegra.ComConstants.decodeString(""));

	/**
	 * This hashtable holds the names of known UUIDs, for debug logs.
	 */
	public static Hashtable uuidsToNames = new Hashtable();

	/**
	 * This vector holds the IIDs that the framework
	 * does not support.
	 */
	public static Vector iidsWeDontSupport = new Vector();

	// Construct the names hashtable   
	static
	{
		uuidsToNames.put(IID_IDISPATCH, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IDISPATCH_EX, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IUNKNOWN, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_ISUPPORT_ERROR_INFO, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IPROVIDE_CLASS_INFO, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_ICONNECTION_POINT_CONTAINER, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_ICONNECTION_POINT, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IENUM_CONNECTIONS, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IENUM_CONNECTIONS, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_ITYPE_INFO, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_VB_COLLECTION, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IENUM_VARIANT, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IOBJECT_CONTEXT, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IGET_CONTEXT_PROPERTIES, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IENUM_NAMES, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_ISECURITY_PROPERTY, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IOBJECT_CONTROL, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IOBJECT_CONTEXT_ACTIVITY, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IMTS_EVENTS, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IMTS_EVENT_INFO, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IEVENT_MONIKER, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IMTS_LOCATER, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IPERSIST_PROPERTY_BAG, com.lantelio.jintegra.ComConstants.decodeString(""));
		uuidsToNames.put(IID_IPERSIST_STREAM_INIT, com.lantelio.jintegra.ComConstants.decodeString(""));

		iidsWeDontSupport.addElement(IID_IPERSIST_PROPERTY_BAG);
		iidsWeDontSupport.addElement(IID_IPERSIST_STREAM_INIT);
		iidsWeDontSupport.addElement(IID_IDISPATCH_EX);
		iidsWeDontSupport.addElement(IID_IPROVIDE_CLASS_INFO);
	}


	/**
	 * Returns the name of a UUID that the framework uses and whose name is
	 * useful to debug logs.
	 *
	 * @param uuid     uuid to look up
	 *
	 * @return  the known name, or the string of the uuid if there is
	 *          no known name
	 */
	static String nameOf(String uuid)
	{
		return nameOf( new Uuid( uuid));
	}


	/**
	 * Returns the name of a UUID that the framework uses and whose name is
	 * useful to debug logs.
	 *
	 * @param uuid     uuid to look up
	 *
	 * @return  the known name, or the string of the uuid if there is
	 *          no known name
	 */
	static String nameOf(Uuid uuid)
	{
		Object obj = uuidsToNames.get(uuid);
		if (obj == null)
		{
			return uuid.toString();
		}

		return obj.toString();
	}


	/**
	 * Indicates whether the framework does not support the given interface.
	 *
	 * @param itfUuid    uuid to look up
	 *
	 * @return  true if the interface is not supported
	 */
	static boolean isUnsupported(Uuid itfUuid)
	{
		return iidsWeDontSupport.contains(itfUuid);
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
					x = 20;
					break;
				case 1 :
					x = 31;
					break;
				case 2 :
					x = 114;
					break;
				case 3 :
					x = 5;
					break;
				default :
					x = 28;
					break;
			}
			c[i] = ( char )( c[i] ^ x );
		}
		return new String( c );
	}
}
