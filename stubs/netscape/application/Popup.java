/*
 * Stand-in for the IFC toolkit's Popup: a list of items, one of them selected. sendCommand does
 * what a choice does: the selected item's command, else the popup's own, goes to the target.
 */
package netscape.application;

import java.util.Vector;

public class Popup extends View
{
    Vector<ListItem> items = new Vector<ListItem>();
    ListItem selected;
    Target target;
    String command;

    public Popup(int x, int y, int width, int height)
    {
	super(x, y, width, height);
    }
    /**
     * The first item put into an empty popup is selected.
     */
    public ListItem addItem(String title, String command)
    {
	ListItem item = new ListItem(title, command);
	items.addElement(item);
	if (selected == null)
	    selected = item;
	return item;
    }
    public void removeAllItems()
    {
	items.removeAllElements();
	selected = null;
    }
    public int count()
    {
	return items.size();
    }
    public ListItem itemAt(int index)
    {
	return items.elementAt(index);
    }
    public void selectItem(ListItem item)
    {
	selected = item;
    }
    /**
     * An index past the end selects nothing.
     */
    public void selectItemAt(int index)
    {
	if (index < items.size())
	    selected = items.elementAt(index);
    }
    public ListItem selectedItem()
    {
	return selected;
    }
    public int selectedIndex()
    {
	return items.indexOf(selected);
    }
    public void setCommand(String command)
    {
	this.command = command;
    }
    public void setTarget(Target target)
    {
	this.target = target;
    }
    public void sendCommand()
    {
	if (target != null)
	    target.performCommand(selected != null ? selected.command() : command, this);
    }
}
