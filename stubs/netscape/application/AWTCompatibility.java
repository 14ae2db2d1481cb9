/*
 * Stand-in for the IFC toolkit's AWTCompatibility: reaches the applet that runs the application.
 */
package netscape.application;

import java.applet.Applet;

public class AWTCompatibility
{
    static Applet applet;

    public static Applet awtApplet()
    {
	return applet;
    }
}
