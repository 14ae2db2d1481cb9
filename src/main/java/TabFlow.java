/**
 * Tab order along a chain of EntryFields: reset() has each field recompute its tab target, so
 * fields made unselectable are skipped.
 */
public class TabFlow {

    EntryField first;

    public TabFlow(EntryField first) {

	this.first = first;
    }

    /**
     * Walks the next chain once from the first field; a circular chain stops at the first again.
     */
    public void reset() {

	EntryField f = first;
	while (f != null && f.getNext() != null) {
	    // Setting the same next again makes the field recompute its tab target, skipping
	    // unselectable fields.
	    f.setNext(f.getNext());
	    f = f.getNext();
	    if (f == first)
		break;
	}
    }
}
