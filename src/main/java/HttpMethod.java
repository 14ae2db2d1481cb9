import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

//======================================================================
public abstract class HttpMethod {
//======================================================================
		
    private String protocol_version = "HTTP/1.0";
    // HTTP protocol, major and minor version numbers

    private String crlf = "\r\n";
    // <cr><lf> carriage return and line feed (CRLF)
	
    URL url = null;
    // URL representing the request, and providing access to URL
    // components

    int port = 0;
    HttpSocket http_socket = null;
	
    String response_header = null;
    String response_body = null;
    int response_status = 0;
    InputStream response_stream;
    int redirect_count = 0;
    String base_ref = null;

    String request_header;
    String request_body;

    //======================================================================
    HttpMethod ( String url, String request_header,
		 InputStream request_stream) {

    }


    //======================================================================
    public HttpMethod(String url, String request_header,
		      String request_body) throws IOException {

	// At most 3 redirects are followed. The counter is shared by all recursive calls.
	redirect_count = 3;

	// Constructing the object sends the request and reads the status and headers.
	_HttpMethod(url, request_header, request_body);
    }

    /**
     * True only for status 401.
     */
    public boolean BasicAuthenticationRequired() {

	return (getResponseStatus() == 401);
    }

    public abstract String MethodTag();
    //======================================================================
    public String Request(String url_file) {
	// Purpose: The HTTP 1.0 request line.
	//
	// return value: a string containing the request line with an
	// appropriate request method and protocol version.
	
	return MethodTag()+" "+url_file+" "+protocol_version
	  +crlf;
    }

    //======================================================================
    private void _HttpMethod(String url, String request_header,
		     String request_body) throws IOException {

	this.url = new URL(url);
	// Only http gets the default port 80. Any other scheme keeps the URL's own port value.
	if (this.url.getPort() == -1 && this.url.getProtocol().equals("http")) {
	    this.port = 80;
	} else {
	    this.port = this.url.getPort();
	}

	this.request_header = request_header;
	this.request_body = request_body;

	// Rebuilt on each redirect, so it names the final URL.
	base_ref ="<base href=\"" + url + "\">\n";

	// 1. Open a socket connection and create the HttpSocket objection.
        http_socket  = new HttpSocket (this.url.getHost(), port);
	
	// 2. Write the base HTTP request to the HttpSocket.
	http_socket.writeString(Request(this.url.getFile()));

	// 3. Write the request headers to the HttpSocket.
	if (this.request_header != null) {
	    // Written verbatim. Each header line must already end with a line break, because only one
	    // CRLF follows to close the block.
	    http_socket.writeString(this.request_header);
	}
	
	// 4. Write a blank line to the HttpSocket;
	http_socket.writeString(this.crlf);

	// 5. Write the request body, if there is one, to the HttpSocket.
	if (this.request_body != null) {
	    http_socket.writeString(this.request_body);
	}
	
	// 6. Read the response header.
	response_header = http_socket.getResponseHeader();

	// 7. Read the response status, HTTP 1.0 status 200 means successful.
	response_status = http_socket.getResponseStatus();
	
	// 8. Read the response body.
	response_stream = http_socket.getInputStream();


	// 8.1. Get Location if it is a Redirect request
	switch(http_socket.getResponseStatus()){
	// The same method, headers and body are re-sent to the Location target. The old connection is
	// closed; the url, socket, status and stream are all replaced by the redirected request.
	case 301: case 302: {
	    String location = http_socket.getLocation();
	    if (location != null && redirect_count > 0) {
		redirect_count--;
		response_stream.close();
		_HttpMethod(location, this.request_header, 
			   this.request_body);
	    }
	    break;
	}
	}

	// 9. The connection is left open because the response stream
	// may still be read by the caller.
    }
	
    public String getBaseRef() {
	return base_ref;
    }

    //======================================================================
    public String getRequestBody() {
	// Purpose: Return the HttpMethod's request body.
	//
	// return value: a string containing the HttpMethod's request body.

	return this.request_body;
    }

    //======================================================================
    public String getRequestHeader() {
	// Purpose: Return the HttpMethod's request header.
	//
	// return value: a string containing the HttpMethod's request header.

	return this.request_header;
    }


    //======================================================================
    public String getResponseBody() throws IOException {
	// Purpose: Return the response body.  If the response body has
	// not been read yet, read it from the HttpSocket.
	//
	// return value: the body reponse as a String.
	// 
	// Exception: IOException - thrown if there are serious problems
	// communicating with the web server during response generation.	

	if (response_header != null && response_body == null) {	
	    // Reads the rest of the stream once and caches it. It is only read once the header has
	    // been read.
	    response_body = http_socket.getResponseString();
	}

	return response_body;
    }


    //======================================================================
    String getResponseHeader() {
	// Purpose: Return the response header.
	//
	// return value: a string containing the response header.

	return response_header;
    }


    //======================================================================
    int getResponseStatus() {
	// Purpose: Return the response status.  This method should be
	// called after the server response has been returned.
	//
	// return value: an integer indecating the Http response status.

	return response_status;
    }


    //======================================================================
    InputStream getResponseStream() {

	return response_stream;
    }


    //======================================================================
    public URL getUrl() {
	// Purpose: Return the request's URL.  
	//
	// return value: a URL object containing the request's URL.

	return url;
    }


    //======================================================================
    public void printResponse() throws IOException {
	// Purpose: Print the details of the response from the server.
	//
	// Exception: IOException - thrown if there are serious problems
	// communicating with the web server during response generation.

	http_socket.printResponse();
    }
}
