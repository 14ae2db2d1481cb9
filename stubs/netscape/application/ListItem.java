/*
 * Stand-in for the IFC toolkit's ListItem: one entry of a Popup, a title and its command.
 */
package netscape.application;

public class ListItem
{
    String title, command;

    ListItem(String title, String command)
    {
	this.title = title;
	this.command = command;
    }
    public String title()
    {
	return title;
    }
    public String command()
    {
	return command;
    }
}
