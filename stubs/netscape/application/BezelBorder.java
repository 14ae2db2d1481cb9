/*
 * Stand-in for the IFC toolkit's BezelBorder: a raised or lowered frame. Nothing draws.
 */
package netscape.application;

public class BezelBorder extends Border
{
    public BezelBorder(int type, Color base)
    {
    }
}
