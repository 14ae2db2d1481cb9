/*
 * Stand-in for the IFC toolkit's FoundationApplet: the applet a page loads. init() makes the
 * Application that its ApplicationClass parameter names and starts it.
 */
package netscape.application;

import java.applet.Applet;

public class FoundationApplet extends Applet
{
    public void init()
    {
	AWTCompatibility.applet = this;
	String name = getParameter("ApplicationClass");
	try
	{
	    ((Application) Class.forName(name).getDeclaredConstructor().newInstance()).init();
	}
	catch (ReflectiveOperationException e)
	{
	    throw new IllegalStateException("ApplicationClass " + name + ": " + e);
	}
    }
}
