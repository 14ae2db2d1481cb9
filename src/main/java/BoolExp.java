/*
 * Builds the And/Or row used to combine search lines. Two radio buttons choose the connective, and
 * stringValue reports the chosen one's command, "<and>" or "<or>". NEXT and CLEAR commands go to
 * target as OK and CLEAR with this view as sender, and setSearchPattern later points the Help,
 * Search and Add line buttons straight at the SearchPattern.
 */
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.Target;
import netscape.application.View;

public class BoolExp extends View implements Target,InputWidget
{
    static final String AND = "<and>";
    static final String OR = "<or>";
    static final String NEXT = "next";
    boolean infocus = true;
    Button and,or;
    Button activeButton;
    Button next,search,help;
    Target target;
    SearchPattern sp;
    public BoolExp(int x, int y, int width, int height)
    {
	super(x,y,width,height);
	int xoff = 0;
	int yoff = 10;
	and = Button.createRadioButton(xoff,yoff,width,height);
	and.setTitle(LangPhrase.lp.And_search_for);
	and.sizeToMinSize();
	and.setType(2);
	and.setCommand(AND);
	and.setTarget(this);
	and.setState(true);
	addSubview(and);
	
	// activeButton is set to and during construction, matching its checked state, so stringValue
	// returns "<and>" before any click.
	performCommand(AND,this);

	or = Button.createRadioButton(xoff,yoff+and.height()+8,width,height);
	or.setTitle(LangPhrase.lp.Or_search_for);
	or.sizeToMinSize();
	or.setType(2);
	or.setCommand(OR);
	or.setTarget(this);
	or.setState(false);
	addSubview(or);

	int xpad = 5;
	// Help starts 230 pixels from the right edge, so Help, Add line and Search, each 70 wide with
	// 5-pixel gaps, end 10 pixels from it, 5 pixels above the Or button's top.
	xoff = width-225-xpad;
	yoff = or.y();
	yoff = yoff - 5;

	help = Button.createPushButton(xoff,yoff,70,20);
	help.setTitle(LangPhrase.lp.Help);
	help.setTarget(this);
	help.setCommand("help");
        help.setLoweredColor(Color.white);
	addSubview(help);

	xoff = xoff + help.width() + xpad;
        next = Button.createPushButton(xoff,yoff,70,20);
        next.setTitle(LangPhrase.lp.Add_line);
        next.setTarget(this);
        next.setCommand(NEXT);
        next.setLoweredColor(Color.white);
        addSubview(next);

        search = Button.createPushButton(xoff + help.width() + xpad,yoff,70,20);
        search.setTitle(LangPhrase.lp.Search);
        search.setTarget(this);
        search.setCommand("search");
        search.setLoweredColor(Color.white);
        addSubview(search);
    }
    public void hide()
    {
        // Clears keyboard focus for the whole root view and records that so show can restore it;
        // the view itself is not removed.
        rootView().setFocusedView(null);
	infocus = false;
    }
    public void performCommand(String action, Object someObject)
    {
	// Without a target, NEXT and CLEAR are dropped silently.
	if (action.equals(NEXT))
	if (target != null)
		target.performCommand(InputWidget.OK,this);

	if (action.equals(InputWidget.CLEAR))
	if (target != null)
		target.performCommand(InputWidget.CLEAR,this);

	if (action.equals(AND))
		activeButton = and;
	else
	if (action.equals(OR))
		activeButton = or;
    }
    public void setSearchPattern(SearchPattern sp)
    {
	this.sp = sp;
	help.setTarget(this.sp);
	search.setTarget(this.sp);
	next.setTarget(this.sp);
    }
    public void setStringValue(String expression)
    {
	// The expression is ignored, and any call resets the connective to And.
	activeButton = and;
    }
    public void setTarget(Target target)
    {
	this.target = target;
    }
    public void show()
    {
        if ( ! infocus )
	{
	      // Focus is restored through the superview only after hide has cleared it, so repeated
	      // show calls do not refocus.
	      superview().setFocusedView();
	      infocus = true;
	}
    }
    public String stringValue()
    {
	if (activeButton != null)
		return activeButton.command();
	else
		return "";
    }
}
