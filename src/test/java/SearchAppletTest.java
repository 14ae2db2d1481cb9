/*
 * Runs the whole applet through AppletHost against one shared SearchServerStub and reads its
 * behaviour from what it prints: the view tree at start and a showDocument line for each page
 * asked. Helpers replay clicks by setting a widget's state or text and calling sendCommand, as the
 * toolkit stub delivers them. Each start makes a new SearchApplet, which Application.application()
 * then returns, so tests do not share applet state.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import netscape.application.Application;
import netscape.application.Popup;

/**
 * The applet started as a page starts it (AppletHost, the server stand-in on a free port), clicks
 * replayed as the toolkit delivers them.
 */
public class SearchAppletTest
{
    /**
     * Started once for the class; base is its root URL without a trailing slash.
     */
    static HttpServer server;
    static String base;

    @BeforeClass
    public static void startServer() throws Exception
    {
	server = SearchServerStub.start(0, "stubs/collections.txt");
	base = "http://127.0.0.1:" + server.getAddress().getPort();
    }
    @AfterClass
    public static void stopServer()
    {
	server.stop(0);
    }

    // What the program prints while it runs: the view tree, the pages shown.
    static String printed(Runnable run)
    {
	PrintStream out = System.out;
	ByteArrayOutputStream buf = new ByteArrayOutputStream();
	// Autoflush, and restoring System.out in finally keeps a failing run from swallowing later
	// output; trim drops the last newline.
	System.setOut(new PrintStream(buf, true));
	try { run.run(); } finally { System.setOut(out); }
	return buf.toString().trim();
    }
    static String startPrinting(String codebase, String... params)
    {
	// Laid out as AppletHost.main expects: the codebase, then name=value pairs.
	String[] args = new String[params.length + 1];
	args[0] = codebase;
	System.arraycopy(params, 0, args, 1, params.length);
	return printed(() -> {
	    // Runnable cannot throw checked exceptions, so they are wrapped.
	    try { AppletHost.main(args); } catch (Exception e) { throw new RuntimeException(e); }
	});
    }
    static SearchApplet start(String... params)
    {
	startPrinting(base + "/", params);
	// The SearchApplet made by the start just above, since each Application constructor records
	// itself.
	return (SearchApplet) Application.application();
    }
    static void choose(Popup popup, String command)
    {
	// If several items share the command the last wins; a command the popup lacks fails at the
	// next line.
	for (int i = 0; i < popup.count(); i++)
	    if (popup.itemAt(i).command().equals(command))
		popup.selectItemAt(i);
	assertEquals(command, popup.selectedItem().command());
	popup.sendCommand();
    }
    static String commands(Popup popup)
    {
	String all = "";
	for (int i = 0; i < popup.count(); i++)
	    all += popup.itemAt(i).command() + " ";
	return all.trim();
    }
    static void advanced(SearchApplet app, boolean on)
    {
	// The state is set before the command because SearchPattern reads advancedButton.state() when
	// it handles it.
	app.collectionView.advancedButton.setState(on);
	app.collectionView.advancedButton.sendCommand();
    }
    // The query that the advanced Search button sends.
    static String query(SearchApplet app)
    {
	String shown = printed(() -> app.baseSearchExp.boolop.search.sendCommand());
	// NS-query is the last key sent, so everything after "NS-query=" (9 characters) is its value;
	// decoding turns + back into spaces.
	return URLDecoder.decode(shown.substring(shown.indexOf("NS-query=") + 9), StandardCharsets.UTF_8);
    }
    static String line(SearchApplet app, String kind, ContentSearch widget, String text)
    {
	choose(app.baseSearchExp.exp, kind);
	widget.entry.setStringValue(text);
	// SearchPattern empties its pattern after a search, so each call returns only this line's
	// clause.
	return query(app);
    }

    @Test
    public void startShowsTheCollectionsAndTheSimpleSearch()
    {
	String tree = startPrinting(base + "/");
	// Advanced starts off, and the popup shows the alias WebPub because selectWebPub chose
	// web_htm.
	assertEquals("RootView\n  CollectionView\n    TextField \"Search in:\"\n    Popup WebPub\n"
		     + "    Button \"Advanced\" false\n  BaseSearchExp\n    TextField \"For:\"\n"
		     + "    EntryField \"\"\n    Button \"Search\" false\n    Button \"Help\" false", tree);
	// The collection parameter is matched against aliases, here Manuals.
	assertTrue(startPrinting(base + "/", "collection=Manuals").contains("Popup Manuals"));
    }
    @Test
    public void startWithoutServerShowsTheNotice() throws Exception
    {
	ServerSocket closed = new ServerSocket(0);
	closed.close();
	String tree = startPrinting("http://127.0.0.1:" + closed.getLocalPort() + "/");
	// endsWith leaves room for anything printed before the tree.
	assertTrue(tree.endsWith("RootView\n  CollectionView\n    Label \"No search collections available\""));
	// init returned before building the search panel.
	assertNull(((SearchApplet) Application.application()).baseSearchExp);
    }
    @Test
    public void advancedOnAndOff()
    {
	SearchApplet app = start();
	BaseSearchExp bse = app.baseSearchExp;
	advanced(app, true);
	assertTrue(bse.exp.isInViewHierarchy() && bse.boolop.isInViewHierarchy());
	assertFalse(bse.search.isInViewHierarchy() || bse.help.isInViewHierarchy());
	assertEquals("words near phrase literal docfields anyexp", commands(bse.exp));
	advanced(app, false);
	assertFalse(bse.exp.isInViewHierarchy() || bse.boolop.isInViewHierarchy());
	assertTrue(bse.search.isInViewHierarchy() && bse.anyexpSimple.entry.isInViewHierarchy());
    }
    @Test
    public void switchedCollectionDropsAttributeAndIsSearched()
    {
	SearchApplet app = start();
	advanced(app, true);
	choose(app.baseSearchExp.exp, BaseSearchExp.DOCFIELDS);
	choose(app.collectionView.menu, "manuals");
	// After the switch the menu no longer offers docfields and its field popup leaves the view
	// tree.
	assertEquals("words near phrase literal anyexp", commands(app.baseSearchExp.exp));
	assertFalse(app.baseSearchExp.docfields.field.isInViewHierarchy());
	app.baseSearchExp.anyexp.entry.setStringValue("x");
	assertTrue(printed(() -> app.baseSearchExp.boolop.search.sendCommand())
		   .contains("&NS-collection=manuals&"));
    }
    @Test
    public void simpleSearchShowsTheResultsPage()
    {
	SearchApplet app = start();
	EntryField entry = app.baseSearchExp.anyexpSimple.entry;
	// An empty entry leaves the pattern empty, so the search returns before showing any page.
	assertEquals("", printed(() -> app.baseSearchExp.search.sendCommand()));
	entry.setStringValue("foo bar");
	// "( foo bar )" encodes as %28+foo+bar+%29, and the keys follow searchKeys order.
	assertEquals("showDocument: " + base
		     + "/search?NS-search-page=results&NS-collection=web_htm&NS-query=%28+foo+bar+%29",
		     printed(() -> entry.sendCommand()));
    }
    @Test
    public void expressionKindsMakeTheirClauses()
    {
	SearchApplet app = start();
	BaseSearchExp bse = app.baseSearchExp;
	advanced(app, true);
	// Runs of spaces collapse for words, the phrase keeps its inner double space, and the literal
	// is quoted with no spaces.
	assertEquals("( cat dog )", line(app, BaseSearchExp.WORDS, bse.words, " cat   dog "));
	assertEquals("<near>( cat dog )", line(app, BaseSearchExp.NEAR, bse.near, "cat  dog"));
	assertEquals("( big  house )", line(app, BaseSearchExp.PHRASE, bse.phrase, "big  house"));
	assertEquals("(\"a*b\")", line(app, BaseSearchExp.LITERAL, bse.literal, "a*b"));
	assertEquals("( x <or> y )", line(app, BaseSearchExp.ANYEXP, bse.anyexp, "x <or> y"));
    }
    @Test
    public void attributeOperatorsFollowTheFieldType()
    {
	SearchApplet app = start();
	advanced(app, true);
	choose(app.baseSearchExp.exp, BaseSearchExp.DOCFIELDS);
	DocFields df = app.baseSearchExp.docfields;
	// Commands are the attribute aliases; the popup title for Last-Modified shows a space instead.
	assertEquals("Title Author Last-Modified Pages", commands(df.field));
	assertEquals("Last Modified", df.field.itemAt(2).title());
	assertEquals("<contains> <starts> <ends> <matches> <substring>", commands(df.docfieldops.op));
	choose(df.field, "Pages");
	// Choosing the NUM field Pages swaps the text operators for comparisons.
	assertEquals("= < > <= >=", commands(df.docfieldops.op));
	choose(df.docfieldops.op, ">");
	df.entry.setStringValue("100");
	assertEquals("( Pages > 100 )", query(app));
    }
    @Test
    public void addedLinesAreJoinedWithTheChosenOperator()
    {
	SearchApplet app = start();
	BaseSearchExp bse = app.baseSearchExp;
	advanced(app, true);
	choose(bse.exp, BaseSearchExp.WORDS);
	bse.words.entry.setStringValue("cat dog");
	bse.boolop.next.sendCommand();
	// next commits the line into the pattern and then empties the entry.
	assertEquals("", bse.words.entry.stringValue());
	// The operator is read when the following line is committed, so this or joins the phrase line
	// to the words line.
	bse.boolop.or.setState(true);
	bse.boolop.or.sendCommand();
	choose(bse.exp, BaseSearchExp.PHRASE);
	bse.phrase.entry.setStringValue("big house");
	bse.boolop.next.sendCommand();
	bse.boolop.and.setState(true);
	bse.boolop.and.sendCommand();
	choose(bse.exp, BaseSearchExp.DOCFIELDS);
	choose(bse.docfields.field, "Pages");
	choose(bse.docfields.docfieldops.op, "<");
	bse.docfields.entry.setStringValue("9");
	// The pattern built up to here plus the docfields line still in the entry, which the search
	// commits with and.
	assertEquals("( cat dog ) <or> ( big house ) <and> ( Pages < 9 )", query(app));
    }
    @Test
    public void helpButtonsShowTheHelpPage()
    {
	SearchApplet app = start();
	String help = "showDocument: " + base + "/search?NS-search-page=help";
	assertEquals(help, printed(() -> app.baseSearchExp.help.sendCommand()));
	// Both the simple and the advanced Help buttons send the same help page.
	assertEquals(help, printed(() -> app.baseSearchExp.boolop.help.sendCommand()));
    }
}
