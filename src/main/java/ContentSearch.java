/*
 * Wraps an entry field, with an optional label, into a search input that a parent view can show
 * and hide, and turns the typed text into a query expression. stringValue wraps the entry text in
 * searchCommand(...) in one of three ways: split by TokenSequence, quoted, or verbatim. tokenize
 * is checked before quote. The infocus flag records that hide has run, so the next show reclaims
 * focus once.
 */
import netscape.application.Target;
import netscape.application.View;

public class ContentSearch implements Target, InputWidget {

    View view;
    TokenSequence ts;
    Target target;
    Label label;
    EntryField entry;

    boolean infocus = true;
    boolean tokenize = true;
    boolean quote = false;

    String searchCommand = "<near>";

    public ContentSearch(View view, int x, int y, int w, int h) {

	this.view = view;
	// This constructor ignores x and h and places the entry at a fixed offset of 73; for example,
	// w = 300 gives an entry width of 227.
	int label_width = 73;
	entry = new EntryField(this.view, null,
			       label_width, y,
			       w-label_width, 20);
	entry.setTarget(this);
	entry.setCommand(InputWidget.OK);
	entry.setStringValue("");
	ts = new TokenSequence();
    }

    public ContentSearch(View view, String lab, int x, int y, int w, int h) {

	this.view = view;
	if (lab != null) {
	    label = new Label(x, y, 120, 20, lab);
	    // Label sizes itself to its minimum width, so the entry starts 10 pixels after the actual
	    // text, and its width w-x is measured from the shifted x.
	    x += label.width() + 10;
	}

	entry = new EntryField(this.view, null, x, y, w-x, 20);
	entry.setTarget(this);
	entry.setCommand(InputWidget.OK);
	entry.setStringValue("");
	ts = new TokenSequence();
    }

    public void hide() {

	infocus = false;
	if (entry.isInViewHierarchy())
	    entry.removeFromSuperview();
	if (label != null && label.isInViewHierarchy())
	    label.removeFromSuperview();
	view.setDirty(true);
    }

    public void performCommand(String cmd, Object target) {
	
	// OK is accepted without action; only CLEAR changes state, by emptying and repainting the
	// entry.
	if (! cmd.equals(InputWidget.OK)) {
	    if (cmd.equals(InputWidget.CLEAR)) {
		entry.setStringValue("");
		entry.setDirty(true);
	    }
	}
    }

    public void setQuotes(boolean state) {

	quote = state;
    }

    public void setSearchCommand(String s) {

	searchCommand = s;
    }

    public void setStringValue(String str) {

	entry.setStringValue(str);
    }

    void setTarget(Target t) {

	target = t;
	// The entry's commands then go to t instead of this widget, so performCommand here no longer
	// sees OK or CLEAR from it.
	entry.setTarget(target);
    }

    public void setTokenize(boolean state) {
	
	tokenize = state;
    }

    public void show() {
	
	// Focus is reclaimed only after hide() has cleared infocus.
	if (! infocus) {
	    view.setFocusedView();
	    infocus = true;
	}

	if (! entry.isInViewHierarchy())
	    view.addSubview(entry);
	if (label != null && ! label.isInViewHierarchy())
	    view.addSubview(label);
	view.setDirty(true);
    }
    
    public String stringValue() {

	// An empty entry yields an empty string whatever tokenize, quote or searchCommand are set to.
	if (entry.stringValue().length() == 0) {
	    return "";
	}

	// tokenize takes precedence, so quote only matters when tokenize is false; with the default
	// command and quoting, text abc gives <near>("abc").
	if (tokenize) {
	    return searchCommand + "( " + ts.scanTokens(entry.stringValue()) + " )";
	}
	else if (quote) {
	    return searchCommand + "(\"" + entry.stringValue() + "\")";
	}
	else {
	    return searchCommand + "( " + entry.stringValue() + " )";
	}
    }
}
