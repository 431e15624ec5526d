package com.lantelio.jintegra;

/** A generated proxy class of a COM interface: it hands out the Dispatch that carries its object reference. */
public interface RemoteObjRef
{
	/**
	 * This is the Dispatch through which calls on this proxy go.
	 */
	Dispatch getJintegraDispatch();
}
