/**
 * Holds the text properties of one search collection plus its attribute descriptors, which start
 * null; println writes each property to standard output. Readers such as updateDocFields loop only
 * up to attrcount, so attrDesc is never touched while the count is 0, and attrmax is set to 256.
 */
public class CollectionDesc
{
    String CollectionName;
    String	CollectionAlias;
    String	ContentCharsets;
    String	ContentLanguages;
    String	ContentTypes;
    String	FieldsSupported;
    String	FieldsWithTypes;
    String	NumberOfDocuments;
    String	ScoreRange;
    int attrmax, attrcount;
    AttributeDesc[] attrDesc ;
    public CollectionDesc()
    {
	attrmax = 256;
	attrcount = 0;
	attrDesc = null ;
    }
    public void performCommand(String action, Object sender)
    {
    }
    public void println()
    {
	System.out.println("************* Collection Desc *******************");
	System.out.println("*** "+ CollectionName + " ***");
	System.out.println("*** "+ CollectionAlias + " ***");
	System.out.println("*** "+ ContentCharsets + " ***");
	System.out.println("*** "+ ContentLanguages + " ***");
	System.out.println("*** "+ ContentTypes + " ***");
	System.out.println("*** "+ FieldsSupported + " ***");
	System.out.println("*** "+ FieldsWithTypes + " ***");
	System.out.println("*** "+ NumberOfDocuments + " ***");
	System.out.println("*** "+ ScoreRange + " ***");
	System.out.println("*** "+ attrcount + " ***");
    }
}
