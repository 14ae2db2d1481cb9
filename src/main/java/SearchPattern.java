import java.net.MalformedURLException;
import java.net.URL;

import netscape.application.AWTCompatibility;
import netscape.application.Target;
import netscape.util.Hashtable;

/**
 * The controller every button, popup and entry reports to: it switches the collection and the
 * mode, collects the query line by line and has the browser show the server's page.
 */
public class SearchPattern implements Target
{
    /**
     * This fixes the order of the query string: NS-search-page, then NS-collection, then NS-query.
     */
    static final String[] searchKeys = { "NS-search-page", "NS-collection", "NS-query" };
    CollectionView collectionView;
    BaseSearchExp baseSearchExp;
    /**
     * The committed lines joined so far. It is emptied after each search is sent.
     */
    String pattern = "";

    public SearchPattern(CollectionView collectionView, BaseSearchExp baseSearchExp)
    {
	this.collectionView = collectionView;
	this.baseSearchExp = baseSearchExp;
    }
    public void performCommand(String action, Object sender)
    {
	if (action.equals("collection"))
	{
	    // A CollectionView sender tells DocFields the collection switched.
	    baseSearchExp.docfields.performCommand(
		collectionView.activeCollection().CollectionName, collectionView);
	    // The attribute menu depends on the collection, so it is rebuilt only while the advanced
	    // panel shows.
	    if (collectionView.advancedButton.state())
		baseSearchExp.buildFullExpMenu();
	} else
	if (action.equals("advanced"))
	{
	    if (collectionView.advancedButton.state())
		baseSearchExp.showAdv();
	    else
		baseSearchExp.showSimple();
	} else
	if (action.equals(BoolExp.NEXT))
	{
	    // The line is committed (BaseSearchExp calls back with OK), then emptied.
	    baseSearchExp.performCommand(InputWidget.OK, this);
	    // OK must come first; clearing first would commit an empty line.
	    baseSearchExp.performCommand(InputWidget.CLEAR, this);
	} else
	if (action.equals(InputWidget.OK))
	{
	    // Later lines are joined with the operator chosen when they are committed.
	    String line = baseSearchExp.stringValue();
	    // An empty line adds nothing, so no operator is left dangling.
	    if (line.length() == 0)
		return;
	    // The operator is read when the later line is committed. For example, "( cat dog )" then
	    // "( big house )" with or chosen give "( cat dog ) <or> ( big house )".
	    if (pattern.length() > 0)
		pattern = pattern + " " + baseSearchExp.boolop.stringValue() + " ";
	    pattern = pattern + line;
	} else
	if (action.equals("search"))
	{
	    // A line typed but not yet committed still counts toward the search.
	    baseSearchExp.performCommand(InputWidget.OK, this);
	    // With nothing to search, no page is shown.
	    if (pattern.length() == 0)
		return;
	    Hashtable fields = new Hashtable();
	    fields.put("NS-search-page", "results");
	    fields.put("NS-collection", collectionView.activeCollection().CollectionName);
	    fields.put("NS-query", pattern);
	    showDocument("/search?" + new HttpPostEncoder().Encode(fields, searchKeys));
	    // The pattern is reset only after a page was requested.
	    pattern = "";
	} else
	if (action.equals("help"))
	    showDocument("/search?NS-search-page=help");
    }
    /**
     * Has the browser show a page of the server that CollectionView asked.
     */
    void showDocument(String path)
    {
	try
	{
	    // The path is appended to CollectionView's server text. A malformed result is printed, not
	    // thrown.
	    AWTCompatibility.awtApplet().getAppletContext().showDocument(
		new URL(collectionView.server + path));
	}
	catch (MalformedURLException e)
	{ System.out.println(String.valueOf(e)); }
    }
}
