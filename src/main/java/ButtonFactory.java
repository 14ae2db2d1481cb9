/*
 * Keeps added buttons in a 256-slot array for lookup by index; the 257th add wraps count to 0,
 * overwriting slot 0 and hiding the earlier indices from getItem.
 */
import netscape.application.Button;
import netscape.application.Target;

public class ButtonFactory implements Target
{
    int max, count;
    Button[] item;
    public ButtonFactory()
    {
	count = 0;
	max = 256;
	item = new Button[max];
    }
    public void addItem(Button bt)
    {
	item[count] = bt;
	count = (count + 1) % max;
    }
    public Button getItem(int indx)
    {
	if (indx < 0 || indx >= count)
		return null;
	else
		return item[indx];
    }
    public void performCommand(String action, Object obj)
    {
    }
}
