/*
 * Stand-in for the search server: answers the applet's request for the collection list with RDM
 * (SOIF) made from a data file, a line a collection: name|alias|alias:TYPE,... Anything else is 404.
 * Usage: java SearchServerStub <port> <collections file>
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.StringTokenizer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SearchServerStub
{
    public static void main(String[] args) throws IOException
    {
	HttpServer server = start(Integer.parseInt(args[0]), args[1]);
	System.out.println("SearchServerStub on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
    /**
     * Port 0 takes a free port.
     */
    static HttpServer start(int port, final String file) throws IOException
    {
	HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
	server.createContext("/search", exchange -> answer(exchange, file));
	server.start();
	return server;
    }
    static void answer(HttpExchange exchange, String file) throws IOException
    {
	// The form comes in the query string, or in a POST's body.
	String form = exchange.getRequestURI().getRawQuery();
	if (exchange.getRequestMethod().equals("POST"))
	    form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	HashMap<String, String> fields = new HashMap<String, String>();
	StringTokenizer st = new StringTokenizer(form == null ? "" : form, "&");
	while (st.hasMoreTokens())
	{
	    String pair = st.nextToken() + "=";
	    int eq = pair.indexOf('=');
	    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
		       URLDecoder.decode(pair.substring(eq + 1, pair.length() - 1), StandardCharsets.UTF_8));
	}
	byte[] body = new byte[0];
	int status = 404;
	if ("contents".equals(fields.get("NS-search-page")) && "YES".equals(fields.get("NS-rdm-output")))
	{
	    body = rdm(file).getBytes(StandardCharsets.UTF_8);
	    status = 200;
	}
	exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
	OutputStream out = exchange.getResponseBody();
	out.write(body);
	out.close();
    }
    static String rdm(String file) throws IOException
    {
	StringBuilder rdm = new StringBuilder("@RDMHEADER { -\n" + attribute("rdm-version", "1.0") + "}\n");
	BufferedReader in = new BufferedReader(new FileReader(file, StandardCharsets.UTF_8));
	for (String line; (line = in.readLine()) != null; )
	{
	    if (line.trim().length() == 0)
		continue;
	    String[] part = (line + "||").split("\\|", -1);
	    String aliases = part[2].replaceAll(":[A-Z]*", "");
	    rdm.append("@COLLECTION { -\n")
	       .append(attribute("Collection-Name", part[0]))
	       .append(attribute("Collection-Alias", part[1]))
	       .append(attribute("Fields-Supported", aliases))
	       .append(attribute("Fields-With-Types", part[2]))
	       .append("}\n");
	}
	in.close();
	return rdm.toString();
    }
    // Name{N}: value, N the value's length in bytes
    static String attribute(String name, String value)
    {
	return name + "{" + value.getBytes(StandardCharsets.UTF_8).length + "}: " + value + "\n";
    }
}
