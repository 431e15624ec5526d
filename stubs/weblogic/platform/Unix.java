// Stand-in for the application server's Unix kind of operating system.
package weblogic.platform;

public class Unix extends OperatingSystem
{
}
