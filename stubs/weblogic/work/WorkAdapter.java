// Stand-in for the application server's unit of work.
package weblogic.work;

public abstract class WorkAdapter implements Runnable
{
}
