/*
 * Stand-in for the IFC toolkit's Border: what a TextField is framed with. Nothing draws.
 */
package netscape.application;

public abstract class Border
{
}
