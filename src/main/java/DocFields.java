/*
 * Builds a three-row attribute search: a popup of document fields, a labelled operator popup
 * (DocFieldOps) and an entry field. A CollectionView command fills the field popup and sets cd.
 * Picking another field rebuilds the operators only when the attribute type changes. stringValue
 * joins the selected field command, operator command and entered text into one parenthesised term.
 * show reads cd, so a collection must have been loaded first.
 */
import netscape.application.Color;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

public class DocFields implements Target, InputWidget {
    View view;

    Target target;

    Popup field;

    boolean infocus = true;

    DocFieldOps docfieldops;

    EntryField entry;

    String activeOp = "";

    TextField label;

    CollectionDesc cd;

    CollectionView collectView;


    int currentItem = 0;
    
    public DocFields(View view, int x, int y, int w, int h) {

	this.view = view;
	// The popup starts 5 pixels in from x and its width w-x-25 leaves a right margin.
	field = new Popup(x+5, y,  w-x-20-5, 20);
	field.setTarget(this);

	int xx = 10;
	// Rows are stacked with 5-pixel gaps: the field popup, then the label and operators, then the
	// entry.
	int yy = y + field.height()+5;

	label = new TextField(xx,yy +2,60,20);
	label.setBorder(null);
	label.setBackgroundColor(Color.lightGray);
	label.setTextColor(Color.black);
	label.setStringValue(LangPhrase.lp.That);
	label.setEditable(false);
	label.setSelectable(false);
	label.setTarget(null);
	label.setJustification(2);	// right-aligned

	xx += label.width()+5;
	docfieldops = new DocFieldOps(xx, yy, 130, 20);
	docfieldops.setTarget(this);

	xx = 10;
	xx += (label.width()+5);
	yy = yy + docfieldops.height()+5;

	entry = new EntryField(this.view, null, xx, yy, 
			       w-xx -20, 20);
	entry.setTarget(this);
	entry.setCommand(InputWidget.OK);   
    }

    public boolean hasAttributes() {

	// cd stays null until the first CollectionView command, so this reports false before then.
	return (cd != null && cd.attrcount > 0);
    }

    /**
     * Removes this widget's views from the parent view.
     */
    public void hide() {
	
	infocus = false;
	if (field.isInViewHierarchy()) {
	    field.removeFromSuperview();
	}

	if (docfieldops.isInViewHierarchy()) {
	    docfieldops.removeFromSuperview();
	}

	if (entry.isInViewHierarchy()) {
	    entry.removeFromSuperview();
	}

	if (label.isInViewHierarchy()) {
	    label.removeFromSuperview();
	}
	view.setDirty(true);
    }

    public void performCommand(String cmd, Object target) {
	
	// A CollectionView as sender signals a newly chosen collection, named by cmd; the field popup
	// and cd are both replaced.
	if (target instanceof CollectionView) {
	    collectView = (CollectionView) target;
	    collectView.updateDocFields(field, cmd);
	    cd = collectView.rdmp.collectionDesc(cmd);
	    entry.setStringValue("");

	    if (field.count()>0) {
		activeOp = field.selectedItem().command();
		currentItem = field.selectedIndex();
		// currentItem indexes cd.attrDesc, which is assumed to follow the popup's item order.
		docfieldops.makeOpsPopup(cd.attrDesc[currentItem]);
		view.setDirty(true);
	    }
	    else {
		activeOp = null;
		// -1 marks an empty field list and blocks the operator branch below, which needs a valid
		// index.
		currentItem = -1;
	    }
	    return;
	}

	if (cmd.equals(InputWidget.OK)) {
	    ;			// so far nothing to do
	}
	else if (cmd.equals(InputWidget.CLEAR)) {
	    activeOp = "";
	    entry.setStringValue("");
	    entry.setDirty(true);
	}
	else if ((target == docfieldops || target == field) &&
		 currentItem >= 0) {
	    // The command of the chosen field or operator item is remembered as the active operation.
	    activeOp = cmd;
	    // recreate the docfieldops popup if the DocField
	    // has been changed.
	    if (! docfieldops.op.isInViewHierarchy() ||
		! cd.attrDesc[currentItem].type.equals(cd.attrDesc[field.selectedIndex()].type)) {
		
		// The type of the previously selected attribute is compared with the newly selected one;
		// if they match, the existing operators and their selection are kept.
		docfieldops.makeOpsPopup(cd.attrDesc[field.selectedIndex()]);
	    }

	    currentItem = field.selectedIndex();
	}
    }

    public void setStringValue(String str) {

	entry.setStringValue(str);
    }

    void setTarget(Target t) {

	target = t;
	entry.setTarget(target);
    }

    public void show() {
	
	if (! infocus) {
	    view.setFocusedView();
	    infocus = true;
	}

	if (! field.isInViewHierarchy()) {
	    view.addSubview(field);
	}

	if (! docfieldops.isInViewHierarchy()){
	    if (docfieldops.op.count() == 0){
		// the operator popup is still empty and needs to be filled.
		currentItem = 0;
		// This needs cd to be set and to have at least one attribute; hasAttributes tells whether
		// that holds.
		docfieldops.makeOpsPopup(cd.attrDesc[currentItem]);
	    }
	    view.addSubview(docfieldops);
	}

	if (! entry.isInViewHierarchy())
	    view.addSubview(entry);
	if (! label.isInViewHierarchy())
	    view.addSubview(label);

	view.setDirty(true);
    }

    public String stringValue() {
	
	// With field command A, operator command B and text c, the result is "( A B c )"; empty text
	// gives "".
	if (entry.stringValue().length()>0) {
	    return "( " + 
		field.selectedItem().command() + " " +
		docfieldops.op.selectedItem().command() + " " +
		entry.stringValue() + " )";
	}
	else return "";
    }
}
