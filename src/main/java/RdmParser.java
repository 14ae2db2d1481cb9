import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads the server's RDM answer (SOIF): every @COLLECTION object becomes a CollectionDesc, other
 * objects are skipped. Each attribute line is Name{N}: value. A null text holds no collections.
 */
public class RdmParser
{
    CollectionDesc[] colldesc;

    public RdmParser(String text)
    {
	Vector<CollectionDesc> found = new Vector<CollectionDesc>();
	CollectionDesc cd = null;
	// StringTokenizer merges adjacent delimiters, so CRLF endings and blank lines give no empty
	// tokens.
	StringTokenizer lines = new StringTokenizer(text == null ? "" : text, "\r\n");

	while (lines.hasMoreTokens())
	{
	    String line = lines.nextToken();
	    // In "Collection-Name{7}: web_htm", the name is the text before '{' and the value is what
	    // follows "}:", trimmed. The {N} count is never checked.
	    int colon = line.indexOf("}:");
	    if (line.startsWith("@"))
	    {
		// Any @ line ends the current object. Lines after a header that is not @COLLECTION are
		// dropped until the next @COLLECTION.
		cd = null;
		if (line.startsWith("@COLLECTION"))
		{
		    cd = new CollectionDesc();
		    found.addElement(cd);
		}
	    } else
	    if (cd != null && colon > 0 && line.indexOf('{') > 0)
		setField(cd, line.substring(0, line.indexOf('{')), line.substring(colon + 2).trim());
	}
	colldesc = new CollectionDesc[found.size()];
	found.copyInto(colldesc);
    }
    /**
     * Unknown attribute names are ignored.
     */
    void setField(CollectionDesc cd, String name, String value)
    {
	if (name.equals("Collection-Name"))
	    cd.CollectionName = value;
	else if (name.equals("Collection-Alias"))
	    cd.CollectionAlias = value;
	else if (name.equals("Content-Charsets"))
	    cd.ContentCharsets = value;
	else if (name.equals("Content-Languages"))
	    cd.ContentLanguages = value;
	else if (name.equals("Content-Types"))
	    cd.ContentTypes = value;
	else if (name.equals("Fields-Supported"))
	    cd.FieldsSupported = value;
	else if (name.equals("Number-Of-Documents"))
	    cd.NumberOfDocuments = value;
	else if (name.equals("Score-Range"))
	    cd.ScoreRange = value;
	else if (name.equals("Fields-With-Types"))
	{
	    cd.FieldsWithTypes = value;
	    // A second Fields-With-Types line appends to the attributes already read; it does not
	    // replace them.
	    addAttributes(cd, value);
	}
    }
    /**
     * Each alias:TYPE of the comma-separated list becomes an AttributeDesc, at most attrmax; an
     * alias with no type takes the default type.
     */
    void addAttributes(CollectionDesc cd, String fields)
    {
	StringTokenizer st = new StringTokenizer(fields, ",");
	// Entries beyond attrmax are dropped without notice.
	while (st.hasMoreTokens() && cd.attrcount < cd.attrmax)
	{
	    String field = st.nextToken().trim();
	    // An empty entry, as in "a,,b", is skipped and takes no slot.
	    if (field.length() == 0)
		continue;
	    int colon = field.indexOf(':');
	    String type = colon < 0 ? "" : field.substring(colon + 1).trim();
	    if (type.length() == 0)
		type = new AttrTypeOp().defType();
	    // The array is made at the first real entry, so a collection with no attributes keeps a
	    // null attrDesc.
	    if (cd.attrDesc == null)
		cd.attrDesc = new AttributeDesc[cd.attrmax];
	    // "Pages:NUM" gives alias Pages and type NUM. An entry with no colon is its own alias.
	    cd.attrDesc[cd.attrcount++] =
		new AttributeDesc(colon < 0 ? field : field.substring(0, colon).trim(), type);
	}
    }
    public int collectionCount()
    {
	return colldesc.length;
    }
    /**
     * The collection whose Collection-Name is name, or null when there is none.
     */
    public CollectionDesc collectionDesc(String name)
    {
	// The first match wins. A null name throws NullPointerException.
	for (int i = 0; i < colldesc.length; i++)
	    if (name.equals(colldesc[i].CollectionName))
		return colldesc[i];
	return null;
    }
}
