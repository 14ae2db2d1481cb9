import netscape.application.AWTCompatibility;
import netscape.application.Application;
import netscape.application.RootView;

/**
 * The start, named by the page's ApplicationClass parameter: the collection chooser on top and,
 * when the server lists collections, the search panel below it, both reporting to one
 * SearchPattern. The applet parameter "collection" names the alias to start with.
 */
public class SearchApplet extends Application
{
    CollectionView collectionView;
    BaseSearchExp baseSearchExp;
    SearchPattern sp;

    public void init()
    {
	RootView root = mainRootView();
	// The chooser takes the top 30 pixels; the search panel takes the rest.
	collectionView = new CollectionView(0, 0, root.width(), 30);
	root.addSubview(collectionView);

	// With no collections CollectionView shows its notice and nothing more may be called.
	if (collectionView.rdmp.collectionCount() == 0)
	    return;

	baseSearchExp = new BaseSearchExp(0, 30, root.width(), root.height()-30);
	root.addSubview(baseSearchExp);
	// Both views need the pattern before the "collection" command below, which reaches the active
	// collection and docfields.
	sp = new SearchPattern(collectionView, baseSearchExp);
	collectionView.setSearchPattern(sp);
	baseSearchExp.setSearchPattern(sp);
	baseSearchExp.showSimple();
	sp.performCommand("collection", collectionView);
	collectionView.selectWebPub();
	// This is set after the web publishing default, so the page's parameter wins;
	// collection=Manuals shows Manuals.
	collectionView.setActiveCollection(
	    AWTCompatibility.awtApplet().getParameter("collection"));
    }
}
