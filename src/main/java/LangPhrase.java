/**
 * The phrases the applet shows, in English. AttrTypeOp reads them at class load.
 */
public class LangPhrase
{
    /**
     * One instance made at class load, so its phrases are set before any reader uses
     * LangPhrase.lp.
     */
    static LangPhrase lp = new LangPhrase();

    /**
     * Each field holds the English text for its name; callers read them by field, as lp.Search_in.
     */
    String Contains = "Contains";
    String Starts = "Starts";
    String Ends = "Ends";
    String Matches = "Matches";
    String Has_a_substring = "Has a substring";
    String And_search_for = "And search for";
    String Or_search_for = "Or search for";
    String Help = "Help";
    String Add_line = "Add line";
    String Search = "Search";
    String That = "That";
    /**
     * Search_in and For end with a colon because they are shown as labels before a field.
     */
    String Search_in = "Search in:";
    String Advanced = "Advanced";
    String For = "For:";
    String Words = "Words";
    String Words_in_proximity = "Words in proximity";
    String Phrase = "Phrase";
    String Literal = "Literal";
    String Attribute = "Attribute";
    String Any_pattern = "Any pattern";
}
