/*
 * Builds a fixed 400 by 60 internal window that holds one borderless, read-only, non-selectable
 * text field showing a fixed credit line on light gray.
 */
import netscape.application.Color;
import netscape.application.InternalWindow;
import netscape.application.TextField;

public class About extends InternalWindow
{
        
	TextField cpr;

	int x=0;
	int y=0;
	int width=400;
	int height=60;

    public About()
    {
	super(0,0,400,60);


	// The field sits at x and y, both 0, and spans the window's full 400-pixel width at 20 pixels
	// tall.
	cpr = new TextField(
			    x, y,
			    400,20);
	cpr.setBorder(null);
	
      	cpr.setBackgroundColor(Color.lightGray);
	cpr.setTextColor(Color.black);
	cpr.setStringValue("Copyright \251 1997 Example Software Corporation. All Rights ReservedSearch Applet written by Jan Kowalski");
	cpr.setEditable(false);
	cpr.setSelectable(false);
	cpr.setTarget(null);
	// centered
	cpr.setJustification(1);
	addSubview(cpr);

    }
}
