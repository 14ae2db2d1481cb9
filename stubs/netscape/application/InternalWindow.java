/*
 * Stand-in for the IFC toolkit's InternalWindow: a window inside the applet. Nothing draws.
 */
package netscape.application;

public class InternalWindow extends View
{
    public InternalWindow(int x, int y, int width, int height)
    {
	super(x, y, width, height);
    }
}
