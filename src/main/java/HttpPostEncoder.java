/*
 * Builds a key=value&key=value string from a Hashtable, URL-encoding each key and value. Empty
 * keys and null values are skipped.
 */
import netscape.util.Hashtable;

// Encodes a Query string for HTTP
public class HttpPostEncoder {

    public String Encode(Hashtable fields){

	String body = "";
	UrlEncoding url = new UrlEncoding();
	// Pair order follows keysArray, not any fixed order.
	Object[] keys = fields.keysArray();

	for (int i = 0; i< fields.count();i++){

	    String key = (String)keys[i];

	    if(key.length() > 0){

	      String val = (String)fields.get(key);

	      if(val != null){
		// Only the first pair has no leading ampersand; for example, a=1 and b=2 join as a=1&b=2
		// before encoding.
		if(body.length() == 0){
		  body += url.Encode(key)+"="+url.Encode(val);
		}else{
		  body += "&"+url.Encode(key)+"="+url.Encode(val);
		}
	      }

	    }

	}
	return(body);
    }

    /**
     * Here the caller's key array fixes the order, and keys missing from fields are skipped.
     */
    public String Encode(Hashtable fields, String[] keys) {

	String body = "";
	UrlEncoding url = new UrlEncoding();

	for (int i = 0; i< keys.length;i++){

	    if(keys[i].length() > 0){

	      String val = (String)fields.get(keys[i]);

	      if(val != null){
		if(body.length() == 0){
		  body += url.Encode(keys[i])+"="+url.Encode(val);
		}else{
		  body += "&"+url.Encode(keys[i])+"="+url.Encode(val);
		}
	      }

	    }

	}
	return(body);
    }

}
