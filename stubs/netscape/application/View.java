/*
 * Stand-in for the IFC toolkit's View: a frame in its superview and the views inside it. Nothing
 * draws, so setDirty does nothing.
 */
package netscape.application;

import java.util.Vector;

public class View
{
    int x, y, width, height;
    View superview;
    Vector<View> subviews = new Vector<View>();

    public View(int x, int y, int width, int height)
    {
	this.x = x;
	this.y = y;
	this.width = width;
	this.height = height;
    }
    public int x() { return x; }
    public int y() { return y; }
    public int width() { return width; }
    public int height() { return height; }

    /**
     * A view already here stays once; a view elsewhere moves here.
     */
    public void addSubview(View view)
    {
	if (view.superview == this)
	    return;
	view.removeFromSuperview();
	view.superview = this;
	subviews.addElement(view);
    }
    public void removeFromSuperview()
    {
	if (superview != null)
	    superview.subviews.removeElement(this);
	superview = null;
    }
    public View superview()
    {
	return superview;
    }
    public Vector<View> subviews()
    {
	return subviews;
    }
    public RootView rootView()
    {
	View view = this;
	while (view != null && !(view instanceof RootView))
	    view = view.superview;
	return (RootView) view;
    }
    public boolean isInViewHierarchy()
    {
	return superview != null;
    }
    public void setDirty(boolean dirty)
    {
    }
    public void setFocusedView()
    {
	if (rootView() != null)
	    rootView().setFocusedView(this);
    }
}
