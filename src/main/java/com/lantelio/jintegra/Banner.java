package com.lantelio.jintegra;

/** Prints the runtime's banner to the error stream. */
public class Banner
{
	public static void printBanner()
	{
		// Goes to the error stream so that it stays out of a program's standard output.
		System.err.println(BuildInfo.versionBanner);
	}
}
