/*
 * Parses a fixed RDM text and checks collections, aliases and attribute types, plus the empty
 * result for null text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RdmParserTest
{
    static final String RDM = "@RDMHEADER { -\nrdm-version{3}: 1.0\n}\n"
	+ "@COLLECTION { -\nCollection-Name{7}: web_htm\nCollection-Alias{6}: WebPub\n"
	+ "Fields-With-Types{25}: Title,Pages:NUM,,Date:DAT\n}\n"
	+ "@COLLECTION { -\nCollection-Name{4}: docs\nFields-With-Types{0}: \n}\n";

    @Test
    public void collectionsAndTheirAttributeTypes()
    {
	RdmParser rdmp = new RdmParser(RDM);
	assertEquals(2, rdmp.collectionCount());
	CollectionDesc cd = rdmp.collectionDesc("web_htm");
	assertEquals("WebPub", cd.CollectionAlias);
	// Four comma-separated entries, of which the empty one is dropped, leave 3.
	assertEquals(3, cd.attrcount);
	// An entry with no type takes the default type; the empty entry is left out.
	assertEquals("Title TXT", cd.attrDesc[0].alias + " " + cd.attrDesc[0].type);
	assertEquals("Pages NUM", cd.attrDesc[1].alias + " " + cd.attrDesc[1].type);
	assertEquals("Date DAT", cd.attrDesc[2].alias + " " + cd.attrDesc[2].type);
	// No entry means attrDesc is never allocated, so it stays null rather than empty.
	assertNull(rdmp.collectionDesc("docs").attrDesc);
	assertNull(rdmp.collectionDesc("unknown"));
    }
    @Test
    public void nullTextHoldsNoCollections()
    {
	assertEquals(0, new RdmParser(null).collectionCount());
    }
}
