/*
 * Stand-in for the IFC toolkit's TextField: a line of text that sends its command to its target
 * on Enter (sendCommand). Looks and focus are taken and ignored: nothing draws.
 */
package netscape.application;

public class TextField extends View implements Target
{
    String stringValue = "";
    boolean selectable = true;
    Target target;
    String command;
    TextField tabField, backtabField;

    public TextField(int x, int y, int width, int height)
    {
	super(x, y, width, height);
    }
    public void setBorder(Border border) { }
    public void setBackgroundColor(Color color) { }
    public void setTextColor(Color color) { }
    public void setJustification(int justification) { }
    public void setEditable(boolean editable) { }
    public void startFocus() { }
    public void stopFocus() { }
    public void performCommand(String command, Object sender) { }

    public void setStringValue(String value)
    {
	stringValue = value;
    }
    public String stringValue()
    {
	return stringValue;
    }
    public void setSelectable(boolean selectable)
    {
	this.selectable = selectable;
    }
    public boolean isSelectable()
    {
	return selectable;
    }
    /**
     * Fits the width to the text, 7 pixels a character.
     */
    public void sizeToMinSize()
    {
	width = 7 * stringValue.length() + 4;
    }
    public void setTarget(Target target)
    {
	this.target = target;
    }
    public void setCommand(String command)
    {
	this.command = command;
    }
    public void setTabField(TextField field)
    {
	tabField = field;
    }
    public void setBacktabField(TextField field)
    {
	backtabField = field;
    }
    public void sendCommand()
    {
	if (target != null)
	    target.performCommand(command, this);
    }
}
