/*
 * A non-editable, unselectable text field on light gray, shrunk to the minimum size for its text.
 */
import netscape.application.Color;
import netscape.application.TextField;

public class Label extends TextField {
    public Label(int x, int y, int w, int h, String s) {
	super(x, y, w, h);
	setBorder(null);
	setBackgroundColor(Color.lightGray);
	setTextColor(Color.black);
	setStringValue(s);
	setEditable(false);
	setSelectable(false);
	sizeToMinSize();
	setTarget(null);    
    }
}
