/*
 * Stand-in for the IFC toolkit's Target: what receives a control's command.
 */
package netscape.application;

public interface Target
{
    public void performCommand(String command, Object sender);
}
