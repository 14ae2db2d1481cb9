/**
 * The web publishing collection: the one CollectionView selects when the server lists it.
 */
public class WebPubCollection extends CollectionDesc
{
    public WebPubCollection()
    {
	// This is compared with Collection-Name, not with the alias the popup shows.
	CollectionName = "web_htm";
    }
}
