/**
 * Maps an attribute type code (TXT, DAT or NUM) to the operator strings a query uses and to the
 * titles shown for them. getOpCommand and getOpTitle pick arrays that line up index for index, so
 * a title chosen at position i stands for the command at the same position. Both lookups fall back
 * to the text arrays for any other code.
 */
public class AttrTypeOp
{
	static final String TXT = "TXT";
	static final String DAT = "DAT";
	static final String NUM = "NUM";

	static final String CONTAINS = "<contains>";
	static final String STARTS = "<starts>";
	static final String ENDS = "<ends>";
	static final String MATCHES = "<matches>";
	static final String SUBSTRING = "<substring>";
    static final String GREATER_THAN = ">";
    static final String LESS_THAN = "<";
    static final String EQUALS = "=";
    static final String GREATER_THAN_OR_EQUAL = ">=";
    static final String LESS_THAN_OR_EQUAL = "<=";

	static final String[] opcmdTXT = { CONTAINS, STARTS, ENDS, MATCHES, SUBSTRING };
	static final String[] opcmdNUM = { EQUALS, LESS_THAN, GREATER_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN_OR_EQUAL };
	static final String[] opcmdDAT = { EQUALS, LESS_THAN, GREATER_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN_OR_EQUAL };

	/**
	 * Text titles are read from LangPhrase.lp when the class is initialized, so they take whatever
	 * phrases are loaded at that moment; numeric and date titles are the operator symbols
	 * themselves.
	 */
	static final String[] optitleTXT = { LangPhrase.lp.Contains, LangPhrase.lp.Starts, 
						LangPhrase.lp.Ends, LangPhrase.lp.Matches, LangPhrase.lp.Has_a_substring }; 
	static final String[] optitleNUM = { EQUALS, LESS_THAN, GREATER_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN_OR_EQUAL };
	static final String[] optitleDAT = { EQUALS, LESS_THAN, GREATER_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN_OR_EQUAL };

	public String defType()
	{
	    return TXT;
   	}
	public String[] getOpCommand(String attrtype)
	{
	    // equals is called on attrtype, so a null type throws NullPointerException; an unknown
	    // code such as "XYZ" gets the text operators.
	    if (attrtype.equals(TXT))	
		return opcmdTXT;
	    else
	    if (attrtype.equals(DAT))	
		return opcmdDAT;
	    else
	    if (attrtype.equals(NUM))	
		return opcmdNUM;
	    else
		return opcmdTXT;
	}
	public String[] getOpTitle(String attrtype)
	{
	    if (attrtype.equals(TXT))	
		return optitleTXT;
	    else
	    if (attrtype.equals(DAT))	
		return optitleDAT;
	    else
	    if (attrtype.equals(NUM))	
		return optitleNUM;
	    else
		return optitleTXT;
	}
}
