/*
 * Shows a fixed collection popup beside a label and passes the popup's selections to an optional
 * target, with this view as sender.
 */
import netscape.application.ListItem;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.View;

public class Collection extends View implements Target
{
    Label label;
    Popup menu;
    ListItem webpub;
    Target target;
    public Collection(int x, int y, int width, int height)
    {
	super(x,y,width,height);
	int xoff = 0;
	int yoff = 0;
	label	= new Label(xoff,yoff,0,height,"Collection:");
	addSubview(label);
	xoff = xoff + label.width();
	menu = new Popup(xoff,yoff, width-xoff, height);
	// The WebPub item is kept and selected first, and its command comes from WebPubCommand, so the
	// popup's initial command matches that item.
	webpub = menu.addItem("WebPub", WebPubCommand() );
	menu.addItem("Collection 1", "collection 1");
	menu.addItem("Collection 2", "collection 2");
	menu.setCommand( WebPubCommand() );
	menu.selectItem(webpub);
	menu.setTarget(this);
	addSubview(menu);
    }
    String WebPubCommand(){ return "webpub"; }
    public void performCommand(String action, Object sender)
    {
	// Every command is printed to standard output; only commands from the popup reach the target.
	System.out.println("Collection:"+action+" object: "+sender);
	if (sender ==  menu)
	if (target != null)
		target.performCommand(action,this);
    }
    void setTarget(Target target)
    {
	this.target = target;
    }
}
