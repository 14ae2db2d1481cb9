/*
 * A view holding one Popup whose items are the operators for an attribute's type; AttrTypeOp
 * supplies their titles and commands as parallel arrays.
 */
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.View;

public class DocFieldOps extends View implements Target {

    Popup op;
    Target target;

    public DocFieldOps(int x, int y, int w, int h) {

	super(x, y, w, h);
	op = new Popup(0, 0, w, h);
	op.setTarget(this);
    }

    void makeOpsPopup(AttributeDesc ad) {

	// Items are rebuilt on every call; a null descriptor leaves the popup empty but still attaches
	// it.
	op.removeAllItems();
	if (ad != null){
	    AttrTypeOp at = new AttrTypeOp();
	    String[] labels = at.getOpTitle(ad.type);
	    String[] commands = at.getOpCommand(ad.type);
	    // commands must be at least as long as labels, because they are indexed in parallel.
	    for (int i=0; i<labels.length; i++)
		op.addItem(labels[i], commands[i]);
	}

	if (! op.isInViewHierarchy())
	    addSubview(op);
	setDirty(true);
    }

    public void performCommand(String cmd, Object target) {

    }


    public void setTarget(Target t){
	target = t;
    }
}
