// Stand-in for the drawing-surface lock of JDK 1.1/1.2's sun.awt, gone from later JDKs.
package sun.awt;

public interface DrawingSurfaceInfo
{
	int lock();

	void unlock();

	Object getSurface();
}
