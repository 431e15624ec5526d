/*
 * Reads the native window handle behind an AWT Canvas through the internal sun.awt drawing surface
 * of its peer. When Dispatch.isEnabled(true) holds, the surface is locked, a no-argument method
 * chosen by comparing system properties is invoked by reflection, and its Integer result widened
 * to long is stored in handle. The surface is unlocked on both the normal and the failing path.
 */
package com.lantelio.jintegra;

import java.awt.Canvas;

import sun.awt.DrawingSurface;
import sun.awt.DrawingSurfaceInfo;

class WindowsCanvasHandle  implements WindowsHandleGettable{
 	public long getHandleForCanvas(Canvas canvas){

		DrawingSurface surface = (DrawingSurface) canvas.getPeer();
		DrawingSurfaceInfo dsi = surface.getDrawingSurfaceInfo();

    	// Without drawing-surface info no handle can be read, so the call fails at once.
    	if(dsi == null)
      		throw new RuntimeException(ErrorMessages.FAILED_TO_GET_DRAWING_SURFACE_INFO);

		if(Dispatch.isEnabled(true)){

			try {
				dsi.lock();
				// The handle is read by reflection from the locked surface.
				if(System.getProperty(decryptString("")).equals(decryptString("")) || System.getProperty(decryptString("")).equals(decryptString(""))){
					handle = ((Integer)dsi.getSurface().getClass().getMethod(decryptString(""), new Class[0]).invoke(dsi.getSurface(), null)).longValue();

					if(Dispatch.flowMode != 0){

						handle = ((Integer)dsi.getSurface().getClass().getMethod(decryptString(""), new Class[0]).invoke(dsi.getSurface(), null)).longValue();

					}
				}else{

					handle = ((Integer)dsi.getSurface().getClass().getMethod(decryptString(""), new Class[0]).invoke(dsi.getSurface(), null)).longValue();

				}
			}catch(Throwable ex) {

		      	// Any failure, such as a missing method or a non-Integer result, leaves the
		      	// previous handle in place, 0 if none was ever read.
		      	dsi.unlock();
		      	return handle;
			}

      		dsi.unlock();
      	}

     	// When Dispatch.isEnabled(true) is false, the stored handle is returned without reading
     	// the surface.
     	return handle;
    }

	private	long handle;// last handle read for the canvas

	// Decodes an obfuscated string literal.
	private static String decryptString(String rawString) {
		char[] decryptedData = rawString.toCharArray();
		int decryptedDataLength = decryptedData.length;
		char[] keys = new char[] {' ', 125, '\\', '+', 27};
		for(int i = 0; i < decryptedDataLength; i++)
			decryptedData[i] ^= keys[i % keys.length];
		return new String(decryptedData);
	}
}
