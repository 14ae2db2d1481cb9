/*
 * Checks HttpGet and HttpPost against local servers: a redirecting server that points at
 * SearchServerStub, a port that nothing listens on, and a POST of the collection-list form. Each
 * test starts its own servers on free ports and stops them in finally, so a failed assertion does
 * not leave a port bound.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HttpMethodTest
{
    /**
     * The one form that makes SearchServerStub answer 200 with the collection list; any other
     * request gets 404.
     */
    static final String CONTENTS = "NS-search-page=contents&NS-rdm-output=YES";

    @Test
    public void redirectIsFollowedToTheFinalAnswer() throws Exception
    {
	HttpServer search = SearchServerStub.start(0, "stubs/collections.txt");
	HttpServer moved = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
	moved.createContext("/", exchange -> {
	    exchange.getResponseHeaders().add("Location", "http://127.0.0.1:"
		+ search.getAddress().getPort() + "/search?" + CONTENTS);
	    // A 302 with only a Location header and no body, since -1 declares a zero-length response.
	    exchange.sendResponseHeaders(302, -1);
	    exchange.close();
	});
	moved.start();
	try
	{
	    HttpMethod get = new HttpGet("http://127.0.0.1:" + moved.getAddress().getPort() + "/old", "");
	    assertEquals(200, get.getResponseStatus());
	    // The port of the final URL, not of /old, so getUrl reports where the redirect led.
	    assertEquals(search.getAddress().getPort(), get.getUrl().getPort());
	    // The data file's web_htm collection; 7 is the byte length of "web_htm".
	    assertTrue(get.getResponseBody().contains("Collection-Name{7}: web_htm"));
	}
	finally
	{
	    moved.stop(0);
	    search.stop(0);
	}
    }
    @Test
    public void refusedConnectionNamesHostAndPort() throws Exception
    {
	// Binding port 0 and closing at once leaves a port number that refuses connections.
	ServerSocket closed = new ServerSocket(0);
	closed.close();
	try
	{
	    new HttpGet("http://127.0.0.1:" + closed.getLocalPort() + "/", "");
	    // Reached only if the constructor returns, so the connection is made inside the
	    // constructor.
	    fail();
	}
	catch (HttpSocketException e)
	{
	    assertTrue(e.getMessage().startsWith("127.0.0.1:" + closed.getLocalPort()));
	}
    }
    @Test
    public void postSendsItsBodyAsGiven() throws Exception
    {
	HttpServer search = SearchServerStub.start(0, "stubs/collections.txt");
	try
	{
	    // The second argument holds extra header lines, each ended by CRLF; Content-Length must
	    // equal the body's length.
	    HttpMethod post = new HttpPost("http://127.0.0.1:" + search.getAddress().getPort() + "/search",
		"Content-Length: " + CONTENTS.length() + "\r\n", CONTENTS);
	    assertEquals(200, post.getResponseStatus());
	    assertTrue(post.getResponseBody().contains("@COLLECTION"));
	}
	finally
	{
	    search.stop(0);
	}
    }
}
