import java.io.IOException;

//======================================================================
public class HttpSocketException extends IOException {
//======================================================================

    // The message names host:port, so the caller sees where the connection failed.
    public HttpSocketException(String host, int port, String message) {

	// For example, host h, port 80 and message m give "h:80: m". HttpMethodTest relies on the
	// host:port prefix.
	super(host + ":" + port + ": " + message);
    }
}
