import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

//======================================================================
public class HttpSocket {
//======================================================================

    private String crlf = "\r\n";
    // <cr><lf> carriage return and line feed (CRLF)
	
    int maxbuf = 4096;
    byte[] bbuffer;
	
    Socket socket = null;

    InputStream is = null;
	
    String response_header = null;
	
    int response_status = 0;
	
    String response_body = null;
    
    //======================================================================
    public HttpSocket ( String host, int port) 
      throws HttpSocketException {
	// Purpose: The constructor for the HttpSocket which establishes a
	// connection to the specified host on the indicated port.
	//
	// Exception: HttpSocketException - Thrown if the connection
	// cannot be opened.

	try {
	    socket = new Socket ( host, port);
	    // The buffer exists only once the connection succeeds. Header reading and writeString both
	    // use it.
	    bbuffer = new byte[maxbuf];
	    
	} catch (IOException e) {
	    // The host and port are carried in the exception for the caller.
	    throw new HttpSocketException(host,port,e.getMessage());
	}
    }

		
    //======================================================================
    public InputStream getInputStream() throws IOException {
	// Purpose: Return the HttpSocket's InputStream.
	//
	// return value: the HttpSocket's InputStream.

	return socket.getInputStream();
    }


    /**
     * The header must be read first. Matching is case-sensitive. The value starts right after the
     * colon, so it keeps any leading space. It is null unless the line ends in CRLF.
     */
    public String getLocation() {

	// Should check for spaces.
	String redirect = "Location:";
	String location = null;

	int index = response_header.indexOf(redirect);
	if(index >=0){
	    int start = index+redirect.length();
	    int end = response_header.indexOf(crlf, start);
	    if(end > 0){
		location = response_header.substring(start,end);
	    }
	}
	return location;
    }

    //======================================================================
    public String getResponseHeader() throws IOException {
	// Purpose: Return the HttpSocket's response header.
	//
	// return value: the HttpSocket's response header as a String.
	// 
	// Exception: IOException - thrown if there are serious problems
	// communicating with the web server during response generation.

	if (response_header != null) {
	    return response_header;
	}

	if (is == null) {
	    is = socket.getInputStream();
	}
	    
	int buffer_index = 0;
	int bytesLeft = maxbuf;
	int bytesRead = 0;
	    
	// Reads lines until a blank line (CRLF or bare LF), end of stream, or the 4096-byte buffer is
	// full. The blank line is consumed but not stored, so the stream then starts at the body.
	while ( (bytesRead = readLine( bbuffer, bytesLeft, buffer_index)) > 0) {
	    if((bbuffer[buffer_index] == 13 && bytesRead > 1 &&
		bbuffer[buffer_index+1] == 10) ||
	       (bbuffer[buffer_index] == 10) ) break;
	    bytesLeft -= bytesRead;
	    buffer_index += bytesRead;
	}
	// The hibyte argument is 0, so each byte becomes one char (ISO-8859-1).
	response_header = new String(bbuffer,0,0,buffer_index);
	    
	return response_header;
    }


    //======================================================================
    public int getResponseStatus() throws IOException, NumberFormatException {
	// Purpose: Parse the response header and madly attempt to extract
	// the values
	//
	// return value: the response status.
	// 
	// Exception: IOException - thrown if there are serious problems
	// communicating with the web server during response generation.	

	int index;
	String HTTP_10 = "HTTP/1.0 ";
	String HTTP_11 = "HTTP/1.1 ";

	if (response_header == null) { 
	    getResponseHeader();
	}
	if (response_header != null) { 
	    index = response_header.indexOf(HTTP_10);
	    // The status line must start with one of these prefixes at index 0, otherwise IOException
	    // is thrown. Both prefixes are 9 characters long, so HTTP_10's length works for either:
	    // HTTP/1.1 302 Found gives 302. A non-numeric code throws NumberFormatException.
	    if (index != 0)
		index = response_header.indexOf(HTTP_11);
	    if (index == 0) {
		index += HTTP_10.length();
		// Should improve this.
		String response = response_header.substring(index, index+3);
		response_status = new Integer(response).intValue();
	    } else {
		throw new IOException();
	    }
	}
	    
	return response_status;
    }


    //======================================================================
    public String getResponseString() throws IOException {
	// Purpose: Return the HttpSocket's response body.
	//
	// return value: the HttpSocket's response body as a String.
	// 
	// Exception: IOException - thrown if there are serious problems
	// communicating with the web server during response generation.

	int bytesRead = 0;
	int maxSize = 1024;
	byte[] b = new byte[maxSize];

	// "" is set before reading, so a second call returns the cached text without reading again.
	if ( response_body != null) {
	    return response_body;
	} else {
	    response_body = "";
	}

	// Reads until end of stream, which requires the server to close the connection.
	bytesRead = getInputStream().read(b, 0, maxSize);

	while (bytesRead > 0) {
	    String text = new String(b,0,0,bytesRead);
	    response_body = response_body +  text;
	    bytesRead = getInputStream().read(b, 0, maxSize);
	}
	return response_body;
    }
	

    //======================================================================
    public void printResponse() throws IOException {
    	// Purpose: Print the details of the response from the server.
	//
	// Exception: IOException - thrown if there are serious problems
	// communicating with the web server during response generation.
	
	int total_bytes = 0;
	int bytesRead = 0;
	int maxSize = 1024;
	byte[] b = new byte[maxSize];
	    
	if ( response_body != null) {
	    System.out.print(response_body);
	}
	// From here on response_body holds only the newly read part. The earlier cached text is
	// printed but dropped from the field.
	response_body = "";
	
	bytesRead = getInputStream().read(b, 0, maxSize);
	while (bytesRead > 0) {
	    total_bytes += bytesRead;
	    String text = new String(b,0,0,bytesRead);
	    response_body = response_body + text;
	    System.out.print(text);
	    bytesRead = getInputStream().read(b, 0, maxSize);
	}
	System.out.println("");
    }
	
    
    //======================================================================
    public int readLine(byte b[], int max_bytes, int buffer_index)
      throws IOException {
	// Purpose: Read in a single line from the socket input stream.  This
	// is a slow process and could be optimized in the future.
	//
	// Exception: IOException - thrown if there are serious problems
	// communicating with the web server during response generation.	
	  
	int bytes = 0;
	int bytesRead = -1;
	    
	if (max_bytes > 0) bytesRead = is.read();
	
	// Reads one byte at a time so nothing past the LF is consumed from the stream.
	while (bytesRead != -1 && (max_bytes - bytes) > 0 ) {
	    bbuffer[buffer_index + bytes] = (byte) bytesRead;
	    bytes++;
	    if (bytesRead == 10) break; // break if we get a LF
	    bytesRead = is.read();
	}
	
	// The count includes the LF. It is 0 at end of stream or when max_bytes is 0, which ends the
	// header loop.
	return(bytes);	    // return total number of bytes read.
    }
    

    //======================================================================
    public void writeString(String request) throws IOException {
	// Purpose: Writes the specified request string to the socket's output
	// stream.
	  
	// convert request string into bytes
	int length = request.length();
	// The shared buffer is reused when the request fits, otherwise a new array is made. For
	// example, a 5000-char request gets its own array.
	byte[] b = (length <= bbuffer.length) ? bbuffer : new byte[length];
	// Only the low 8 bits of each char are kept.
	request.getBytes(0, length, b, 0);
	socket.getOutputStream().write(b, 0, length);
    }
}
