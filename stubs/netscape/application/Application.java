/*
 * Stand-in for the IFC toolkit's Application: the program a FoundationApplet runs. Its root view
 * has the applet's size.
 */
package netscape.application;

import java.awt.Dimension;

public class Application
{
    static Application application;
    RootView mainRootView;

    public Application()
    {
	application = this;
    }
    public static Application application()
    {
	return application;
    }
    public void init()
    {
    }
    public RootView mainRootView()
    {
	if (mainRootView == null)
	{
	    Dimension size = AWTCompatibility.awtApplet().getSize();
	    mainRootView = new RootView(0, 0, size.width, size.height);
	}
	return mainRootView;
    }
}
