/*
 * Builds the servlet objects as JDK dynamic proxies whose handlers read and write plain maps. A
 * test can therefore set request parameters, inspect session attributes and see which path the
 * controller dispatched to. post() clears params, loads the name/value pairs, runs a new
 * MainController and returns the SessionInfo found in the session. Because sessionAttrs persists
 * between posts, successive calls act as one browser session. Any method a handler does not
 * recognise returns null.
 */
package com.drabezo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Test helper: a request, session and context as the container hands them to MainController,
 * kept in maps. post() runs the controller the way a browser POST does.
 */
public class ServletMocks {
	public final Map<String, String> params = new HashMap<String, String>();
	public final Map<String, Object> sessionAttrs = new HashMap<String, Object>();
	/**
	 * getRealPath answers with this prefix plus the requested path; the code generator test points
	 * it at a temporary folder.
	 */
	public String realPath = System.getProperty("java.io.tmpdir") + "/";
	/**
	 * Set when any method of a dispatcher is called, to the path that dispatcher was obtained for.
	 */
	public String forwardedTo;

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
	}

	public final ServletContext context = proxy(ServletContext.class, (p, m, a) -> m.getName().equals("getRealPath") ? realPath + a[0] : null);

	/**
	 * setAttribute and removeAttribute change the map and then fall through to return null.
	 */
	public final HttpSession session = proxy(HttpSession.class, (p, m, a) -> {
		String n = m.getName();
		if (n.equals("getAttribute")) return sessionAttrs.get(a[0]);
		if (n.equals("setAttribute")) sessionAttrs.put((String) a[0], a[1]);
		if (n.equals("removeAttribute")) sessionAttrs.remove(a[0]);
		if (n.equals("getServletContext")) return context;
		return null;
	});

	public final HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> {
		String n = m.getName();
		if (n.equals("getParameter")) return params.get(a[0]);
		if (n.equals("getSession")) return session;
		if (n.equals("getRemoteAddr")) return "127.0.0.1";
		if (n.equals("getRequestDispatcher")) {
			// forwardedTo changes only when the dispatcher is used, not when it is obtained.
			return proxy(RequestDispatcher.class, (p2, m2, a2) -> forwardedTo = (String) a[0]);
		}
		return null;
	});

	public final HttpServletResponse response = proxy(HttpServletResponse.class, (p, m, a) -> null);

	// Sends one request with the given name/value pairs and returns the session's SessionInfo
	public SessionInfo post(String... nameValues) throws Exception {
		params.clear();
		// Arguments must come in name/value pairs; an odd count would read past the end of the
		// array.
		for (int i = 0; i < nameValues.length; i += 2) {
			params.put(nameValues[i], nameValues[i + 1]);
		}
		// A new controller per request, so sessionAttrs is the only state carried between posts.
		new MainController().doPost(request, response);
		return (SessionInfo) sessionAttrs.get(SessionInfo.SESSION_INFO);
	}

	/**
	 * The message the last action left in the session, or null if there is none.
	 */
	public Message message() {
		return (Message) sessionAttrs.get("SESSION_MESSAGE");
	}
}
