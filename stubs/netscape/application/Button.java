/*
 * Stand-in for the IFC toolkit's Button: push, radio and check buttons alike hold a title, a state
 * and a command that sendCommand (a click) sends to the target. Looks are ignored: nothing draws.
 */
package netscape.application;

public class Button extends View
{
    String title = "";
    String command;
    Target target;
    boolean state;

    public Button(int x, int y, int width, int height)
    {
	super(x, y, width, height);
    }
    public static Button createPushButton(int x, int y, int width, int height)
    {
	return new Button(x, y, width, height);
    }
    public static Button createRadioButton(int x, int y, int width, int height)
    {
	return new Button(x, y, width, height);
    }
    public static Button createCheckButton(int x, int y, int width, int height)
    {
	return new Button(x, y, width, height);
    }
    public void setType(int type) { }
    public void setLoweredColor(Color color) { }

    public void setTitle(String title)
    {
	this.title = title;
    }
    public String title()
    {
	return title;
    }
    /**
     * Fits the width to the title, 7 pixels a character, and room for a check box.
     */
    public void sizeToMinSize()
    {
	width = 7 * title.length() + 24;
    }
    public void setCommand(String command)
    {
	this.command = command;
    }
    public String command()
    {
	return command;
    }
    public void setTarget(Target target)
    {
	this.target = target;
    }
    public void setState(boolean state)
    {
	this.state = state;
    }
    public boolean state()
    {
	return state;
    }
    public void sendCommand()
    {
	if (target != null)
	    target.performCommand(command, this);
    }
}
