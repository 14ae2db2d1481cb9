/**
 * One document attribute of a collection: its alias and its type (AttrTypeOp.TXT, NUM or DAT).
 */
public class AttributeDesc
{
    /**
     * The alias without its ":TYPE" suffix.
     */
    String alias;
    String type;

    public AttributeDesc(String alias, String type)
    {
	this.alias = alias;
	this.type = type;
    }
}
