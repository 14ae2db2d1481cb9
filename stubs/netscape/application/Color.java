/*
 * Stand-in for the IFC toolkit's Color: the named colours the applet uses. Nothing draws.
 */
package netscape.application;

public class Color
{
    public static final Color lightGray = new Color();
    public static final Color black = new Color();
    public static final Color white = new Color();
    public static final Color green = new Color();
}
