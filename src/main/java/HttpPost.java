/*
 * Issues a POST request carrying the given headers and body, using HttpMethod.
 */
import java.io.IOException;

public class HttpPost extends HttpMethod {

    HttpPost(String url, 
	     String headers, 
	     String body) throws IOException {

	super(url, headers, body);
    }

    public String MethodTag() {

	return "POST";
    }
}
