import netscape.application.Button;

/**
 * A button that stays in or out when clicked; an EntryField shown or hidden by it reads its state.
 */
public class ToggleButton extends Button
{
    /**
     * The bounds are as for Button; only the type differs.
     */
    public ToggleButton(int x, int y, int width, int height)
    {
	super(x, y, width, height);
	// 1 is the toggle type.
	setType(1);
    }
}
