import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

// Form URL-encoding, UTF-8: a space becomes +
public class UrlEncoding {

    public String Encode(String s) {

	// Letters, digits and . - * _ stay; any other character becomes %XX of its UTF-8 bytes.
	return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
