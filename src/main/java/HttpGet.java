/*
 * Issues a GET request with the given headers and an empty body.
 */
import java.io.IOException;

public class HttpGet extends HttpMethod {

    HttpGet(String url, String headers) throws IOException {

	super(url, headers, "");
    }

    public String MethodTag() {

	return "GET";
    }

}
