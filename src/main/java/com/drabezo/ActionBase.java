package com.drabezo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action run by MainController for the current link. A plain page uses this class as it is;
 * the actions override the steps they need.
 */
public class ActionBase extends DataAndSessionBase {

	private static final long serialVersionUID = 1L;

	public void executeAction(HttpServletRequest request, HttpServletResponse response, SessionInfo sessionInfo) {
		this.request = request;
		this.response = response;
		this.sessionInfo = sessionInfo;
		this.message = new Message();

		validateInput();
		// Only a success message, or none at all, lets the logic run.
		if (message.getMsgClass().equals("") || message.isMessageTypeSuccess()) {
			executeLogic();
		}
		setSessionVars();
		removeSessionVars();

		request.getSession().setAttribute(SessionInfo.SESSION_INFO, sessionInfo);
		request.getSession().setAttribute("SESSION_MESSAGE", message);
	}

	protected void validateInput() {}

	protected void executeLogic() {}

	protected void setSessionVars() {}

	protected void removeSessionVars() {}
}
