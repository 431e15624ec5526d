package com.lantelio.jintegra;

/** The runtime's central class; it holds so far only the members that the wire layer uses. */
public class Dispatch
{
	static int controlFlag;

	static int flowFlag;

	static int flowMode;

	static int branchFlag;

	static String headerText = "";
}
