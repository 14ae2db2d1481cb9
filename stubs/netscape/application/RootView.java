/*
 * Stand-in for the IFC toolkit's RootView: the top of an application's view tree, which knows the
 * focused view.
 */
package netscape.application;

public class RootView extends View
{
    View focusedView;

    public RootView(int x, int y, int width, int height)
    {
	super(x, y, width, height);
    }
    public void setFocusedView(View view)
    {
	focusedView = view;
    }
}
