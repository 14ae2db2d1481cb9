package netscape.application;

/**
 * Stand-in for the IFC toolkit's Border: what a TextField is framed with. Nothing draws.
 */
public abstract class Border
{
}
