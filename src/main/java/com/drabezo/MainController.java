/*
 * Handles every GET and POST by turning a link code into an action class, running it and
 * forwarding to index.jsp. The code comes from the txtSelectedLink parameter with the session's
 * SESSION_INFO, or from a fresh SessionInfo's current link when either is missing. When
 * WebUtil.isLocal() is true, Security checks may replace the code before lookup, and afterwards
 * the elapsed time and free-memory change are appended to the Security log.
 */
package com.drabezo;

import com.drabezo.util.WebUtil;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class MainController
 */
public class MainController extends HttpServlet implements Servlet {
	private static final long serialVersionUID = 1L;

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		long startTime = System.currentTimeMillis();
		long startMem = Runtime.getRuntime().freeMemory();
		ActionBase actionBase = null;
		String linkCode = "";
		SessionInfo sessionInfo;

		// Both the parameter and the session object are needed to reuse the session state; a
		// missing one restarts from a new SessionInfo.
		if (request.getParameter("txtSelectedLink") == null || request.getSession().getAttribute("SESSION_INFO") == null) { // Main Link Controller
			sessionInfo = new SessionInfo();
			linkCode = sessionInfo.getCurrentLink().getCode();
			sessionInfo.getUserByCode(sessionInfo.getCurrentUser().getCode());
		}
		else {
			sessionInfo = (SessionInfo) request.getSession().getAttribute("SESSION_INFO");
			linkCode = request.getParameter("txtSelectedLink");
		}
		if (WebUtil.isLocal()) {
			// Code 9999 skips the checks; otherwise the first failing check picks the code, so a
			// missing file gives 9995 even when the key is also bad.
			if(!linkCode.equalsIgnoreCase("9999")){
				if(!Security.isSecurityFileExist()){
					linkCode = "9995";
				} else if (!Security.isSecurityFileHasContent()){
					linkCode = "9996";
				} else if (!Security.isSecurityLogFileValid()){
					linkCode = "9997";
				} else if (!Security.isSecurityKeyFileValid()){
					linkCode = "9998";
				}
			}
		}
		sessionInfo.setCurrentLink(sessionInfo.getLinkByCode(linkCode));
		// An unknown code leaves the current link null, so the previous link is used instead.
		if (sessionInfo.getCurrentLink() == null) {
			sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());
		}
		try {
			actionBase = (ActionBase) Class.forName(sessionInfo.getCurrentLink().getClassForName()).newInstance();
			actionBase.executeAction(request, response, sessionInfo);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		RequestDispatcher rd = request.getRequestDispatcher("index.jsp");
		rd.forward(request, response);
		long endTime = System.currentTimeMillis();
		long endMem = Runtime.getRuntime().freeMemory();
		long processTimeDuration = endTime - startTime;
		// Can be negative when garbage collection frees memory during the request.
		long processMemoryConsumed = startMem - endMem;
		if(WebUtil.isLocal()){
			Security.appendLogInfo(String.valueOf(processTimeDuration), String.valueOf(processMemoryConsumed), sessionInfo);
		}
	}
}
