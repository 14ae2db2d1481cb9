//======================================================================
public interface InputWidget {
//======================================================================

    public static final String OK = "InputWidget.OK";

    /**
     * ContentSearch and DocFields respond to this command by emptying and repainting their entry
     * field.
     */
    public static final String CLEAR = "InputWidget.CLEAR";
    
    public void hide();

    public void setStringValue(String str);

    public void show();

    /**
     * Both implementations shown return an empty string when nothing is entered.
     */
    public String stringValue();

}
