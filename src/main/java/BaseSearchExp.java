/*
 * Builds a search-expression panel in which a popup picks the kind of expression. performCommand
 * shows the matching ContentSearch or DocFields input, hides the rest and records it as
 * activeInputWidget. All inputs except anyexpSimple share one frame under the popup; anyexpSimple
 * sits on the popup's own row, which is free in simple mode. setSearchPattern must run before an
 * OK command arrives, because OK is forwarded to sp, and it also points the buttons and entry
 * fields at the SearchPattern. showAdv rebuilds the full popup and adds the BoolExp row, while
 * showSimple removes both and shows the single free-pattern input with its own Help and Search
 * buttons.
 */
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.ListItem;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

public class BaseSearchExp extends View implements Target,InputWidget
{
    /**
     * These strings serve both as the popup items' commands and as the actions performCommand
     * switches on, so an item's command has to match one of them exactly.
     */
    static final String WORD = "word";
    static final String WORDS = "words";
    static final String PHRASE = "phrase";
    static final String	NEAR = "near";
    static final String LITERAL = "literal";
    static final String DOCFIELDS = "docfields";
    static final String ANYEXP = "anyexp";
    static final String ANYEXPSIMPLE = "anyexpsimple";
    TextField label;
    /**
     * Holds the last committed expression: it starts empty and is set on OK or by setStringValue.
     */
    String expString = "";
    Popup exp;
    ContentSearch phrase,near,words,literal,anyexp,anyexpSimple;
    DocFields docfields;
    BoolExp boolop;
    Button ok;
    /**
     * CLEAR and OK are forwarded to this input, so a mode command has to have run first to set it.
     */
    InputWidget activeInputWidget;
    SearchPattern sp;
    Button search,help;

    public BaseSearchExp(int x, int y, int width, int height)
    {
	super(x,y,width,height);

	int xoff = 10;
	int yoff = 0;

	label	= new TextField(
				xoff,yoff+2,
				60,20	);
      	label.setBorder(null);
	label.setBackgroundColor(Color.lightGray);
	label.setTextColor(Color.black);
	label.setStringValue(LangPhrase.lp.For);
	label.setEditable(false);
	label.setSelectable(false);
	label.setTarget(null);
	// right justified
	label.setJustification(2);
	addSubview(label);

	// The popup starts 5 pixels right of the 60-pixel label: 10 + 60 + 5 = 75.
	xoff = label.x() + label.width() + 5;

	exp = new Popup(
			    xoff, yoff,
			    130,20);
	exp.setTarget(this);


	xoff = xoff + exp.width();

	// DocFields starts right of the popup, at 75 + 130 = 205.
	docfields = new DocFields(this,
		xoff, yoff, width, height);
	docfields.setTarget(this);

	xoff = 10;

	// Every ContentSearch gets this panel and the same frame 5 pixels below the popup, so they
	// overlap and performCommand's show and hide calls decide which one is visible.
	phrase	 = new ContentSearch(this,
				xoff, yoff+exp.height()+5, 
				width-xoff-10, height-yoff-10	);
	phrase.setSearchCommand("");
	phrase.setTokenize(false);
	phrase.setTarget(this);

        // Set up as phrase is, plus setQuotes(true).
        literal  = new ContentSearch(this, 
				xoff, yoff+exp.height()+5, 
				width-xoff-10, height-yoff-10	);
	literal.setSearchCommand("");
	literal.setTokenize(false);
	literal.setQuotes(true);
	literal.setTarget(this);

        // Unlike the other inputs, near has a non-empty search command, "<near>", and keeps its
        // default tokenize setting.
        near	 = new ContentSearch(this, 
				xoff, yoff+exp.height()+5, 
				width-xoff-10, height-yoff-10	);
	near.setSearchCommand("<near>");
	near.setTarget(this);

	
	words	 = new ContentSearch(this, 
				xoff, yoff+exp.height()+5, 
				width-xoff-10, height-yoff-10	);
	words.setSearchCommand("");
	words.setTarget(this);

	
	anyexp	 = new ContentSearch(this, 
				xoff, yoff+exp.height()+5, 
				width-xoff-10, height-yoff-10	);
	anyexp.setSearchCommand("");
	anyexp.setTokenize(false);
	anyexp.setTarget(this);
	
	anyexpSimple	 = new ContentSearch(this, 
				xoff, label.y(), 
				width-xoff-10, height-yoff-10	);
	anyexpSimple.setSearchCommand("");
	anyexpSimple.setTokenize(false);
	anyexpSimple.setTarget(this);
	
	xoff = 10;
	// The boolean row goes 25 pixels below near's entry field; because the inputs share one frame,
	// near stands in for all of them.
	yoff = near.entry.y()+near.entry.height() + 25;
	boolop = new BoolExp( xoff, yoff, width-xoff-10, 50);


	// Help starts 165 pixels from the right edge and Search 75 pixels after it, so the pair ends
	// 20 pixels from the edge, 30 pixels below the top of boolop; only showSimple adds them.
	xoff = width-150-15;
	yoff = boolop.y();
	yoff = yoff + 30;
	help = Button.createPushButton(xoff,yoff,70,20);
	help.setTitle(LangPhrase.lp.Help);
	help.setTarget(this);
	help.setCommand("help");
	help.setLoweredColor(Color.white);

	search = Button.createPushButton(
				help.x() + help.width() + 5,yoff,70,20);
	search.setTitle(LangPhrase.lp.Search);
	search.setTarget(this);
	search.setCommand("search");
	search.setLoweredColor(Color.white);

	setDirty( true );
    }
    /**
     * Makes an 80 by 20 push button whose command is its own title and whose target is this panel;
     * the caller must add it to a view.
     */
    Button addPushButton(String title, int xoff, int yoff)
    {
    	int width = 80;
    	int height = 20;
        Button bt = Button.createPushButton(xoff,yoff,width,height);
        bt.setTitle(title);
        bt.setTarget(this);
        bt.setCommand(title);
        bt.setLoweredColor(Color.white);
        return bt;
    }
    void buildFullExpMenu()
    {
	// showSimple takes the popup out of the view, so it is put back before the items are rebuilt.
	if (!exp.isInViewHierarchy())
	    addSubview(exp);

	ListItem curritem = null;
	String currlabel = "";
	int currindex = 0;
	int prevcount = 0;

	// The selected item's command, its index and the old item count are kept so that the same
	// choice can be found again after the items are rebuilt.
	curritem = exp.selectedItem();
	if (curritem != null)
	{
	    prevcount = exp.count();
	    currlabel = exp.selectedItem().command();
	    currindex = exp.selectedIndex();
	}
	exp.removeAllItems();

	exp.addItem(LangPhrase.lp.Words, WORDS);
	exp.addItem(LangPhrase.lp.Words_in_proximity, NEAR);
	exp.addItem(LangPhrase.lp.Phrase, PHRASE);
	exp.addItem(LangPhrase.lp.Literal, LITERAL);

	// Attribute is offered only when DocFields has attributes, so the menu holds 5 or 6 items and
	// the index of Any pattern moves between 4 and 5.
	if ( (docfields != null) && docfields.hasAttributes( ) )
		exp.addItem(LangPhrase.lp.Attribute, DOCFIELDS);

	exp.addItem(LangPhrase.lp.Any_pattern, ANYEXP);

	// If the old index still carries the same command, that item is reselected without calling
	// performCommand here; showAdv calls it afterwards.
	if ( (curritem != null)
	     && (currindex < exp.count())
	     && currlabel.equals(exp.itemAt(currindex).command())
	     )
	{ exp.setCommand(exp.itemAt(currindex).command());
	  exp.selectItem(exp.itemAt(currindex));
	} else
	if (curritem != null)
	{ 
	  // If the list grew (the attribute item, or the full menu after simple mode), find the same
	  // item further on; if it shrank past the end, clamp to the last item. For example, index 5
	  // of 6 becomes 4 when the list holds 5 items.
	  if ( prevcount < exp.count() )
	  {
		// The search runs down from the last item and stops at index 0 even without a match, so a
		// vanished item falls back to Words.
		for ( currindex = exp.count() - 1; currindex > 0
		      && !currlabel.equals(exp.itemAt(currindex).command()); currindex--);
	  }
	  else
	  if ( exp.count() <= currindex )
	  {
		for ( ; currindex >= exp.count(); currindex--);
	  }
	  // If the list did not grow and the old index is still in range, the item at that index is
	  // taken even when its command differs.
	  exp.setCommand(exp.itemAt(currindex).command());
	  exp.selectItem(exp.itemAt(currindex));
	  performCommand(exp.itemAt(currindex).command(),exp);
	} else 
	{ 
	  // With nothing selected before, the first item, Words, becomes the choice.
	  exp.setCommand(exp.itemAt(0).command());
	  exp.selectItem(exp.itemAt(0));
	  performCommand(exp.itemAt(0).command(),exp);
	}
    }
    /**
     * Leaves only the Any pattern item and takes the popup out of the view, marking the panel
     * dirty because the area the popup covered has changed.
     */
    void buildSimpleExpMenu()
    {
	if (exp != null)
	{
	  exp.removeAllItems();
	  exp.addItem(LangPhrase.lp.Any_pattern, ANYEXP);

	  if (exp.isInViewHierarchy())
	  {
		exp.removeFromSuperview();
		setDirty( true );
	  }
	}
    }
    /**
     * hide, show and show(View) do nothing; the panel's parts are switched through performCommand,
     * showAdv and showSimple.
     */
    public void hide()
    {
    }
    public void performCommand(String action, Object obj)
    {
	// Each of the seven mode branches hides the six other inputs and shows one, so exactly one
	// input is visible after any mode command; unknown actions are ignored.
	if ( action.equals(PHRASE))
	{
		anyexpSimple.hide();
		docfields.hide();
		near.hide();
		words.hide();
		anyexp.hide();
		phrase.show();
		literal.hide();
		activeInputWidget = phrase;
	} else
	if ( action.equals(LITERAL))
	{
		anyexpSimple.hide();
		docfields.hide();
		near.hide();
		words.hide();
		anyexp.hide();
		phrase.hide();
		literal.show();
		activeInputWidget = literal;
	} else
	if ( action.equals(NEAR))
	{
		anyexpSimple.hide();
		phrase.hide();
		anyexp.hide();
		docfields.hide();
		words.hide();
		literal.hide();
		near.show();
		activeInputWidget = near;
	} else
	if ( action.equals(WORDS))
	{
		anyexpSimple.hide();
		phrase.hide();
		near.hide();
		anyexp.hide();
		literal.hide();
		docfields.hide();
		words.show();
		activeInputWidget = words;
	} else
	if ( action.equals(DOCFIELDS))
	{
		anyexpSimple.hide();
		near.hide();
		phrase.hide();
		anyexp.hide();
		words.hide();
		literal.hide();
		docfields.show();
		activeInputWidget = docfields;
	} else
	if ( action.equals(ANYEXP))
	{
		anyexpSimple.hide();
		docfields.hide();
		near.hide();
		words.hide();
		phrase.hide();
		literal.hide();
		anyexp.show();
		activeInputWidget = anyexp;
	} else
	if ( action.equals(ANYEXPSIMPLE))
	{
		docfields.hide();
		near.hide();
		words.hide();
		literal.hide();
		phrase.hide();
		anyexp.hide();
		anyexpSimple.show();
		activeInputWidget = anyexpSimple;
	} else
	if ( action.equals(InputWidget.CLEAR))
	{
		((Target)activeInputWidget).performCommand(InputWidget.CLEAR, this);
	} else
	if ( action.equals(InputWidget.OK) )
	{
		((Target)activeInputWidget).performCommand(InputWidget.OK, this);
		// The active input handles OK first, so expString already holds its updated value when sp
		// receives OK with this panel as sender.
		expString = activeInputWidget.stringValue();
		sp.performCommand(InputWidget.OK, this);
	}
    }
    public void setSearchPattern(SearchPattern sp)
    {
	// Search and Help, every input's target and each entry field's "search" command are pointed at
	// sp, so these reach the SearchPattern directly instead of passing through this panel.
	this.sp = sp;
	search.setTarget(this.sp);
	help.setTarget(this.sp);
	boolop.setSearchPattern(sp);
	
	words.entry.setCommand("search");
	words.setTarget(this.sp);
	phrase.entry.setCommand("search");
	phrase.setTarget(this.sp);
	literal.entry.setCommand("search");
	literal.setTarget(this.sp);
	near.entry.setCommand("search");
	near.setTarget(this.sp);
	near.entry.setCommand("search");
	anyexp.setTarget(this.sp);
	anyexp.entry.setCommand("search");
	anyexpSimple.setTarget(this.sp);
	anyexpSimple.entry.setCommand("search");
	docfields.setTarget(this.sp);
	docfields.entry.setCommand("search");
    }
    /**
     * Only stores the string; no input's displayed text changes.
     */
    public void setStringValue(String exp)
    {
	expString = exp;
    }
    public void show()
    {
    }
    public void show(View v)
    {
    }
    public void showAdv()
    {
	// Rebuilding the menu may already call performCommand, but the last line of this method shows
	// the selected item's input on every path, including the one where the old selection was kept.
	buildFullExpMenu();

        if (!boolop.isInViewHierarchy()) 
	    addSubview(boolop);

	// BoolExp carries its own Help and Search buttons, so the panel's pair is removed in advanced
	// mode.
	if (search != null && search.isInViewHierarchy())
		search.removeFromSuperview();

	if (help != null && help.isInViewHierarchy())
		help.removeFromSuperview();

	performCommand(exp.itemAt(exp.selectedIndex()).command(),exp);
    }
    public void showSimple()
    {
	if (boolop.isInViewHierarchy())
	    boolop.removeFromSuperview();

	buildSimpleExpMenu();
	docfields.hide();

	// Switches to the single free-pattern input on the popup's row, which the popup no longer
	// occupies.
	performCommand(ANYEXPSIMPLE,this);

	if (!search.isInViewHierarchy()) 
	    addSubview(search);

	if (!help.isInViewHierarchy()) 
	    addSubview(help);
    }
    /**
     * Returns the value committed at the last OK or setStringValue, not the live text of the
     * active input.
     */
    public String stringValue()
    {
	return expString;
    }
}
