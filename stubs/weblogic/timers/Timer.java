// Stand-in for the application server's handle of a scheduled timer.
package weblogic.timers;

public interface Timer
{
}
