/*
 * A TextField with a bezel border that belongs to a doubly linked tab chain through next and prev.
 * It can also recolour an attached label. When a ToggleButton command arrives, it is added to or
 * removed from rootwin and marked selectable or not. setNext chooses the tab target, using
 * getNextSelectable to skip fields that cannot be selected.
 */
import netscape.application.BezelBorder;
import netscape.application.Color;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

public class EntryField extends TextField {


    View rootwin;

    TextField label;

    String fieldid;

    String _default;

    EntryField next;
    EntryField prev;

    Target viewtarget;

    boolean visited = false;

    TabFlow tabflow;

    public EntryField(View rootwin, TextField label, 
		      int x, int y, int w, int h) {

	super(x, y, w, h);

	this.rootwin = rootwin;

	this.label = label;
	// The border is cleared before the bezel border is set.
	setBorder(null);
	setBorder(new BezelBorder(1, Color.lightGray));
	setBackgroundColor(Color.white);
	setEditable(true);
	setSelectable(true);
    }

    public String getId() {

	return fieldid;
    }

    public EntryField getNext() {

	return next;
    }

    /**
     * Skips unselectable fields along the next chain. visited marks fields already passed and is
     * cleared on the way back. Reaching a marked field again ends the walk and returns the field
     * before it, so a circular chain terminates.
     */
    EntryField getNextSelectable() {

	if (next==null) {
	    return null;
	}

	// For the chain A, B (unselectable), C: A marks B visited, B returns C because C is
	// selectable, B is unmarked, and A gets C.
	if (next.isSelectable()) {
	    next.visited = false;
	    return next;
	}

	if (next.visited) {
	    next.visited = false;
	    return this;
	}

	next.visited = true;
	EntryField f = next.getNextSelectable();
	next.visited = false;
	return f;
    }

    public void performCommand(String cmd, Object target) {

	if (cmd.equals("selectText")) {
	    super.performCommand(cmd, target);
	    if (label != null) {
		label.setTextColor(Color.black);
		label.setBackgroundColor(Color.green);
	    }
	}
	else if (target instanceof ToggleButton) {

	    // tabflow must have been set before a ToggleButton command arrives, because both branches
	    // call reset on it.
	    if (((ToggleButton)target).state() == true) {
		setSelectable(true);
		tabflow.reset();
		rootwin.addSubview(this);
		rootwin.setDirty(true);
	    } else {
		setSelectable(false);
		tabflow.reset();
		// Switching off clears the text as well as detaching the field, so it then reads as empty.
		setStringValue("");
		removeFromSuperview();
		rootwin.setDirty(true);
	    }	    
	}
    }

    public void setDefault(String str) {

	_default = str;
    }

    public void setEntryTarget(Target t) {

	viewtarget = t;
    }

    public void setId(String id) {

	fieldid = id;
    }

    public EntryField setNext(EntryField fld) {

	// Only the first link is stored; once next is set, fld is not assigned.
	if (next==null) {
	    next = fld;
	    visited = false;
	    setTabField(next);
	    return next;
	}
	if (next.isSelectable()) {
	    setTabField(next);
	    visited = false;
	    return next;
	}
	// When the stored next cannot be selected, the tab target becomes the first selectable field
	// after it, or this field if the walk loops.
	EntryField f = getNextSelectable();
	setTabField(f);
	visited = false;
	return f;
    }

    public void setPrev(EntryField p) {

	prev = p;
	setBacktabField(prev);
    }

    public void setTabFlow(TabFlow tf) {

	tabflow = tf;
    }

    public void startFocus() {
	
	super.startFocus();
	if (label != null) {
	    label.setTextColor(Color.black);
	    label.setBackgroundColor(Color.lightGray);
	}
    }

    public void stopFocus() {
	
	super.stopFocus();
	// The background is forced back to white when focus is lost.
	setBackgroundColor(Color.white);
	if (label != null) {
	    label.setTextColor(Color.black);
	    label.setBackgroundColor(Color.lightGray);
	}
    }
}
