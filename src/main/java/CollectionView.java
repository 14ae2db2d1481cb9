/*
 * Fetches the list of search collections from the server in the constructor and, when any exist,
 * shows them in a popup beside an Advanced check box; otherwise it shows a single message. The
 * server is the applet's code-base host and port when they are known, or a fixed default. Popup
 * choices and the Advanced toggle go to the SearchPattern, so setSearchPattern must be called
 * before the user interacts. updateDocFields fills an attribute popup from a named collection's
 * descriptor.
 */
import java.io.IOException;
import java.net.URL;

import netscape.application.AWTCompatibility;
import netscape.application.Button;
import netscape.application.Color;
import netscape.application.ListItem;
import netscape.application.Popup;
import netscape.application.Target;
import netscape.application.TextField;
import netscape.application.View;

public class CollectionView extends View implements Target
{
    TextField label;
    Popup menu;
    ListItem webpub;
    RdmParser rdmp;
    WebPubCollection webpubCollection;
    Button advancedButton;
    SearchPattern sp;
    // http://host:port of the search server, which SearchPattern also sends the queries to
    String server;
    public CollectionView(int x, int y, int width, int height)
    {
	super(x,y,width,height);
	
	String rdmText = null;
	
	try
	{
	    URL codebase = AWTCompatibility.awtApplet().getCodeBase();

	    String url = "";

	    // A code base with an empty host, such as a local file URL, falls back to the default
	    // server.
	    if (codebase != null && ! codebase.getHost().equals(""))
		    server = "http://"+
				    codebase.getHost()+
					":"+ 
					    codebase.getPort();
	    else
		    server = "http://search-host.example:80";
	    // The request asks the server for its collection list in RDM form; a non-200 status or an
	    // IOException leaves rdmText null, and the parser is still built from it.
	    url = server+"/search?NS-search-page=contents&NS-rdm-output=YES";
	    HttpMethod main = new HttpGet(url, "");

	    if ( main.getResponseStatus() == 200 )
		rdmText  = main.getResponseBody();
	}
	catch ( IOException ioe )
	{System.out.println( String.valueOf( ioe) ); }

        rdmp = new RdmParser(rdmText);
	webpubCollection = new WebPubCollection( );

	// With zero collections, menu and advancedButton are never created, so methods that use menu
	// must not be called in that case.
	if ( rdmp.collectionCount( ) > 0 )
	{
	  int xoff = 10;
	  int yoff = 0;
	  label	= new TextField(
				    xoff,yoff+2,
				    60,20);
	  label.setBorder(null);
	  label.setBackgroundColor(Color.lightGray);
	  label.setTextColor(Color.black);
	  label.setStringValue(LangPhrase.lp.Search_in);
	  label.setEditable(false);
	  label.setSelectable(false);
	  label.setTarget(null);
	  // right justified
	  label.setJustification(2);
	  addSubview(label);
	  xoff = xoff + label.width() + 5;
	  menu = new Popup(xoff,yoff, 130, 20);
	  for ( int i = 0; i < rdmp.collectionCount(); i++)
	  {
		  menu.addItem(rdmp.colldesc[i].CollectionAlias,
				  rdmp.colldesc[i].CollectionName);
	  }
	  // The first item is selected and its command sent before this view becomes the popup's
	  // target.
	  menu.selectItemAt(0);
	  menu.sendCommand();
	  menu.setTarget(this);
	  addSubview(menu);
	  advancedButton = Button.createCheckButton( 
	    					menu.x() + menu.width() + 40, 
						yoff, 80, 20);
	  advancedButton.setTitle(LangPhrase.lp.Advanced);
	  advancedButton.sizeToMinSize();
	  advancedButton.setTarget(this);
	  advancedButton.setCommand( "advanced" );
	  addSubview(advancedButton);
	  advancedButton.setState(false);
	} 
	else
	{
	  int xoff = 10;
	  int yoff = 10;
	  label	= new Label(
			xoff,yoff+4,
			0,20,"No search collections available");
	  addSubview(label);
	}
    }
    String WebPubCommand()
    { return webpubCollection.CollectionName;  }

    /**
     * Items carry the alias as their title and the collection name as their command, so the
     * descriptor is looked up by name.
     */
    CollectionDesc activeCollection()
    { return rdmp.collectionDesc( menu.selectedItem().command() ); }

    public void performCommand(String action, Object sender)
    {
	// The Advanced toggle is forwarded with this view as sender, and a popup change is forwarded
	// as "collection" with the popup as sender.
	if ( action.equals("advanced")) 
		sp.performCommand(action,this);

	if (sender ==  menu)
			sp.performCommand("collection",menu);
    }
    public void selectWebPub()
    {
	// The collection count equals the popup's item count, one item having been added per
	// collection; the first item whose command is web_htm is selected and its command sent.
	for ( int i = 0; i < rdmp.collectionCount(); i++)
        if ( (menu.itemAt(i)).command().equals("web_htm") )
        {
  	  webpub = menu.itemAt(i);
	  menu.selectItemAt(i);
	  menu.sendCommand();
	  break;
        }
    }
    public void setActiveCollection(String alias)
    {
        // Matches on the shown alias (the item title), not the name; a null alias or no match
        // leaves the selection unchanged.
        if (alias == null)
		return;

	for ( int i = 0; i < rdmp.collectionCount(); i++)
        if ( (menu.itemAt(i)).title().equals(alias) )
        {
	  menu.selectItemAt(i);
	  menu.sendCommand();
	  break;
        }
    }
    public void setSearchPattern(SearchPattern sp)
    {
	this.sp = sp;
    }
    public void updateDocFields(Popup attrPopup, String collectionName)
    {
	// The popup is cleared first, so an unknown collection or one with no attributes leaves it
	// empty.
	if ( attrPopup != null )
		attrPopup.removeAllItems( );

	CollectionDesc coll = rdmp.collectionDesc(collectionName); 

	if ( coll != null )
	{
	    if ( coll.attrcount == 0 )
	 	return;

	    // Attributes with an empty alias are skipped; dashes and underscores become spaces in the
	    // title while the command keeps the raw alias, so "last_mod-date" shows as "last mod
	    // date".
	    for ( int i=0; i < coll.attrcount; i++)
	    if ( coll.attrDesc[i].alias.length() > 0 )
	         attrPopup.addItem(
		    coll.attrDesc[i].alias.
			replace('-',' ').
			    replace('_',' ') ,
				coll.attrDesc[i].alias );
	    attrPopup.selectItemAt(0);
	}
    }
}
