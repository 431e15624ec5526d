package com.lantelio.jintegra;

import java.awt.Canvas;

/** Gives the native window handle of an AWT canvas. */
interface WindowsHandleGettable
{
	/**
	 * This returns the native handle of the canvas's window.
	 */
	long getHandleForCanvas(Canvas canvas);
}
