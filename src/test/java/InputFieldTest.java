/*
 * Checks two EntryField behaviours outside any applet: a labelled entry's tokenized value and a
 * tab chain that skips an unselectable field.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import netscape.application.View;

import org.junit.Test;

public class InputFieldTest
{
    @Test
    public void labelledEntryTokenizesItsText()
    {
	ContentSearch near = new ContentSearch(new View(0, 0, 300, 100), "Near:", 0, 0, 300, 20);
	near.setStringValue("cat  dog");
	// The two spaces collapse to one and the words are wrapped as a near clause.
	assertEquals("<near>( cat dog )", near.stringValue());
    }
    @Test
    public void tabSkipsAnUnselectableFieldEachTime()
    {
	View root = new View(0, 0, 300, 100);
	EntryField first = new EntryField(root, null, 0, 0, 100, 20);
	EntryField off = new EntryField(root, null, 0, 20, 100, 20);
	EntryField last = new EntryField(root, null, 0, 40, 100, 20);
	first.setNext(off);
	off.setNext(last);
	off.setSelectable(false);
	// setNext returns the field tab really goes to; off is unselectable, so it gives last, and
	// asking twice gives last both times.
	assertSame(last, first.setNext(off));
	assertSame(last, first.setNext(off));
    }
}
