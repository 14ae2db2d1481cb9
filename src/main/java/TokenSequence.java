import java.util.StringTokenizer;

public class TokenSequence {

    /**
     * The words of text joined by one space. For example, "  foo   bar " gives "foo bar".
     */
    public String scanTokens(String text) {

	String words = "";
	// Default delimiters are space, tab, newline, CR and form feed. Empty text gives "".
	StringTokenizer st = new StringTokenizer(text);
	while (st.hasMoreTokens()) {
	    if (words.length() > 0)
		words += " ";
	    words += st.nextToken();
	}
	return words;
    }
}
