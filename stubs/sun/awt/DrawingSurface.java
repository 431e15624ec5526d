// Stand-in for the drawing-surface peer interface of JDK 1.1/1.2's sun.awt, gone from later JDKs.
package sun.awt;

public interface DrawingSurface
{
	DrawingSurfaceInfo getDrawingSurfaceInfo();
}
