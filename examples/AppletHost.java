/*
 * The browser's part: loads the toolkit's FoundationApplet with ApplicationClass=SearchApplet, the
 * given parameters and codebase, prints the view tree once, and prints each page the applet asks
 * the browser to show. Application.application() then reaches the running applet.
 * Usage: java -Djava.awt.headless=false AppletHost <codebase> [name=value ...]
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Properties;

import netscape.application.Application;
import netscape.application.Button;
import netscape.application.FoundationApplet;
import netscape.application.Popup;
import netscape.application.TextField;
import netscape.application.View;

public class AppletHost
{
    public static void main(String[] args) throws Exception
    {
	final URL codebase = new URL(args[0]);
	final Properties params = new Properties();
	params.put("ApplicationClass", "SearchApplet");
	// Each later argument must hold '='. It splits at the first one, so a=b=c gives name a and
	// value b=c.
	for (int i = 1; i < args.length; i++)
	    params.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));

	// This proxy is the browser's context. Only showDocument prints; every other call on it
	// returns null.
	final AppletContext context = (AppletContext) Proxy.newProxyInstance(
	    AppletHost.class.getClassLoader(), new Class<?>[] { AppletContext.class },
	    (proxy, method, margs) -> {
		if (method.getName().equals("showDocument"))
		    System.out.println("showDocument: " + margs[0]);
		return null;
	    });
	FoundationApplet applet = new FoundationApplet();
	// Document base and code base are both the given codebase. Resize requests are ignored, so the
	// applet keeps 500 by 300.
	applet.setStub(new AppletStub() {
	    public boolean isActive() { return true; }
	    public URL getDocumentBase() { return codebase; }
	    public URL getCodeBase() { return codebase; }
	    public String getParameter(String name) { return params.getProperty(name); }
	    public AppletContext getAppletContext() { return context; }
	    public void appletResize(int width, int height) { }
	});
	// The size is set before init because the root view copies the applet's size when it is first
	// asked for.
	applet.setSize(500, 300);
	applet.init();
	applet.start();
	// Printed after start, so the tree holds every view that init added.
	print(Application.application().mainRootView(), "");
    }
    // A line a view: its class and its text, title and state, or selected item.
    static void print(View view, String indent)
    {
	String text = "";
	if (view instanceof Button)
	    text = " \"" + ((Button) view).title() + "\" " + ((Button) view).state();
	else if (view instanceof TextField)
	    text = " \"" + ((TextField) view).stringValue() + "\"";
	else if (view instanceof Popup && ((Popup) view).selectedItem() != null)
	    text = " " + ((Popup) view).selectedItem().title();
	System.out.println(indent + view.getClass().getSimpleName() + text);
	// Depth first, with two more spaces of indent a level.
	for (int i = 0; i < view.subviews().size(); i++)
	    print(view.subviews().elementAt(i), indent + "  ");
    }
}
