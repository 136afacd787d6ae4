/*
 * Base for request handlers, holding the current request, response, SessionInfo and Message.
 * Subclasses must set these fields before calling any helper, because the helpers dereference them
 * directly. The request readers turn parameters into typed values and swallow failures into
 * defaults: "" for strings, 0 for numbers, false for booleans, and null for dates and arrays. The
 * session helpers store objects under keys and wrap result lists in a Pagination. Storing through
 * setSessionBeforeTrans marks the transaction unfinished. The replace and remove helpers keep the
 * pagination record list and a parallel session list in step with one edited or deleted DTO.
 */
package com.drabezo;

import com.drabezo.dto.LinkDTO;
import com.drabezo.dto.UserDTO;
import com.drabezo.pagination.Pagination;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DataAndSessionBase implements Serializable {

	private static final long serialVersionUID = 1L;
	protected HttpServletRequest request;
	protected HttpServletResponse response;
	protected SessionInfo sessionInfo;
	protected Message message;
	protected boolean isValidateInput;

	/**
	 * Maps a web path to a file-system path through the servlet context. getSession() creates a
	 * session if none exists yet.
	 */
	public String getRealPath(String dir) {
		ServletContext sc = request.getSession().getServletContext();
		return sc.getRealPath(dir);
	}

	// Real path of the web root, cut off at its first dot
	public String getWorkspacePath() {
		ServletContext sc = request.getSession().getServletContext();
		// Dots are swapped for "~" before splitting, so the cut happens at the first literal dot.
		// For example, "/ws/app.war/" gives "/ws/app", and a path with no dot comes back whole.
		return sc.getRealPath("/").replace(".", "~").split("~")[0];
	}

	public String getClientIpAddress() {
		// Headers are tried in this order, and the first value that is non-empty and not "unknown"
		// is returned unchanged. That value may be a comma-separated chain. The socket's remote
		// address is used only when no header qualifies.
		String[] headersList = { "X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP", "HTTP_X_FORWARDED_FOR", "HTTP_X_FORWARDED", "HTTP_X_CLUSTER_CLIENT_IP", "HTTP_CLIENT_IP", "HTTP_FORWARDED_FOR", "HTTP_FORWARDED", "HTTP_VIA", "REMOTE_ADDR" };
		for (String header : headersList) {
			String ip = request.getHeader(header);
			if (ip != null && ip.length() != 0 && !"unknown".equalsIgnoreCase(ip)) {
				return ip;
			}
		}
		return request.getRemoteAddr();
	}

	/**
	 * Reading the value's bytes as ISO-8859-1 and decoding them as UTF-8 recovers UTF-8 input that
	 * the container decoded as Latin-1. The result is then trimmed and upper-cased. A missing or
	 * empty value, or any failure, gives "".
	 */
	protected String getRequestString(String reqParamName) {
		try {
			if (StringUtil.isEmpty(request.getParameter(reqParamName))) {
				return "";
			} else {
				return StringUtil.getTrimUCase(new String(request.getParameter(reqParamName).getBytes("ISO-8859-1"), "UTF-8"));
			}
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * With isAsIs true, the re-decoded text keeps its original case and spacing. Otherwise this
	 * behaves like the one-argument version.
	 */
	protected String getRequestString(String reqParamName, boolean isAsIs) {
		try {
			if (StringUtil.isEmpty(request.getParameter(reqParamName))) {
				return "";
			} else {
				if (isAsIs) {
					return new String(request.getParameter(reqParamName).getBytes("ISO-8859-1"), "UTF-8");
				} else {
					return StringUtil.getTrimUCase(new String(request.getParameter(reqParamName).getBytes("ISO-8859-1"), "UTF-8"));
				}
			}
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The value is trimmed first, so " 42 " gives 42. A missing value and an unparseable one such
	 * as "12a" both give 0, so the caller cannot tell them from a real 0.
	 */
	protected Integer getRequestInt(String reqParamName) {
		try {
			if (request.getParameter(reqParamName) != null) {
				return Integer.parseInt(request.getParameter(reqParamName).trim());
			} else {
				return 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Same rules as getRequestInt: trimmed, and 0 for a missing or unparseable value.
	 */
	protected Double getRequestDouble(String reqParamName) {
		try {
			if (request.getParameter(reqParamName) != null) {
				return Double.parseDouble(request.getParameter(reqParamName).trim());
			} else {
				return 0d;
			}
		} catch (Exception e) {
			return 0d;
		}
	}

	/**
	 * Only on, 1, true or yes, in any case and after trimming, give true. So "Y" or "2" gives
	 * false, as does a missing parameter.
	 */
	protected Boolean getRequestBoolean(String reqParamName) {
		try {
			if (request.getParameter(reqParamName) != null) {
				String val = request.getParameter(reqParamName).trim();
				if (val.equalsIgnoreCase("on") || val.equalsIgnoreCase("1") || val.equalsIgnoreCase("true") || val.equalsIgnoreCase("yes")) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Unlike the string readers, this passes the raw parameter to the parser without re-decoding.
	 * An empty value or a parse failure gives null.
	 */
	protected Date getRequestDateTime(String reqParamName, String format) {
		try {
			if (StringUtil.isEmpty(request.getParameter(reqParamName))) {
				return null;
			} else {
				return DateTimeUtil.getStrToDateTime(request.getParameter(reqParamName), format);
			}
		} catch (Exception e) {
			return null;
		}
	}

	protected String[] getRequestArr(String reqParamName) {
		try {
			if (request.getParameterValues(reqParamName) == null) {
				return null;
			} else {
				return request.getParameterValues(reqParamName);
			}
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Any old value under the key is removed before the new one is stored.
	 */
	protected void setSessionAttribute(String sessionName, Object obj){
		removeSessionAttribute(sessionName);
		request.getSession().setAttribute(sessionName, obj);
	}
	
	protected Object getSessionAttribute(String sessionName){
		return request.getSession().getAttribute(sessionName);
	}
	
	protected void removeSessionAttribute(String sessionName){
		request.getSession().removeAttribute(sessionName);
	}
	
	protected void resetSessionInfo(LinkDTO link, UserDTO currentUser, LinkDTO homeLink) {
		sessionInfo.setCurrentUser(currentUser);
		sessionInfo.setCurrentLink(link);
		sessionInfo.setHomeLink(homeLink);
	}
	
	protected void resetSessionInfo(LinkDTO link) {
		sessionInfo.setCurrentLink(link);
	}
	
	protected void resetSessionInfo(UserDTO currentUser) {
		sessionInfo.setCurrentUser(currentUser);
	}
	
	/**
	 * Marks the transaction unfinished, so validateTrans stays quiet until something marks it
	 * finished again.
	 */
	protected void setSessionBeforeTrans(String key, Object obj) {
		setSessionAttribute(key, obj);
		sessionInfo.setTransactionFinished(false);
	}

	/**
	 * After an unsuccessful submit, the current link falls back to the previous link, so the flow
	 * returns to the page the request came from.
	 */
	protected void setSessionLinkOnSubmit() {
		if (!message.isMessageTypeSuccess()) {
			sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());
		}
	}

	/**
	 * Like setSessionLinkOnSubmit, but the fallback also requires the transaction to be
	 * unfinished.
	 */
	protected void setSessionLinkOnConfirm() {
		if (!message.isMessageTypeSuccess() && !sessionInfo.isTransactionFinished()) {
			sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());
		}
	}

	/**
	 * The new Pagination is stored under sessionName, then read back and set as the current
	 * pagination. It takes its code from sessionInfo.getSearchLink(), which must be set.
	 */
	protected void setSessionOnPagination(String sessionName, List<DTOBase> objList) {
		setSessionBeforeTrans(sessionName, new Pagination(sessionName, objList, sessionInfo.getSearchLink().getCode()));
		sessionInfo.setCurrentPagination((Pagination) getSessionAttribute(sessionName));
	}

	/**
	 * Same as the two-argument version, except that the caller supplies the search link code.
	 */
	protected void setSessionOnPagination(String sessionName, List<DTOBase> objList, String searchLinkCode) {
		setSessionBeforeTrans(sessionName, new Pagination(sessionName, objList, searchLinkCode));
		sessionInfo.setCurrentPagination((Pagination) getSessionAttribute(sessionName));
	}
	
	/**
	 * Also stores the selected DTO under key after the pagination is set up.
	 */
	protected void setSessionOnPagination(String sessionName, String key, DTOBase obj, List<DTOBase> objList) {
		setSessionBeforeTrans(sessionName, new Pagination(sessionName, objList, sessionInfo.getSearchLink().getCode()));
		sessionInfo.setCurrentPagination((Pagination) getSessionAttribute(sessionName));
		setSessionAttribute(key, obj);
	}
	
	/**
	 * Also stores objList itself under objListSessionName, alongside the pagination built from it.
	 */
	protected void setSessionOnPagination(String sessionName, String key, DTOBase obj, String objListSessionName, List<DTOBase> objList) {
		setSessionBeforeTrans(sessionName, new Pagination(sessionName, objList, sessionInfo.getSearchLink().getCode()));
		sessionInfo.setCurrentPagination((Pagination) getSessionAttribute(sessionName));
		setSessionAttribute(key, obj);
		setSessionAttribute(objListSessionName, objList);
	}

	/**
	 * Looks up the session's pagination by the given pagination's session name and puts recordList
	 * on that stored object. That attribute must already exist.
	 */
	protected void setSessionInfoCurrentPagination(Pagination currentPagination, List<DTOBase> recordList) {
		sessionInfo.setCurrentPagination(currentPagination);
		Pagination pagination = (Pagination) getSessionAttribute(currentPagination.getSessionName());
		pagination.setRecordList(recordList);
	}

	/**
	 * Only records a message. Callers must check the message to stop the action.
	 */
	protected void validateTrans() {
		if (sessionInfo.isTransactionFinished()) {
			message.constructMsg("MSG_CLASS_TRANSACTION_FINISHED");
		}
	}
	
	/**
	 * A null record is reported as deleted by another user.
	 */
	protected void validateObj(Object obj) {
		if (obj == null) {
			message.constructMsg("MSG_CLASS_ACTION_FAIL", "That Record already been deleted by other user.  Please try another");
		}
	}
	
	/**
	 * Takes the edited DTO from the session and swaps it by code into both the pagination's record
	 * list and the separate session list. The separate list is stored back. All three attributes
	 * must exist in the session.
	 */
	protected void replaceObjByCode(String sessionPaginationName, String sessionObjListName, String sessionObjName){
		Pagination pagination = (Pagination) getSessionAttribute(sessionPaginationName);
		@SuppressWarnings("unchecked")
		DTOBase obj = (DTOBase) getSessionAttribute(sessionObjName);
		pagination.setRecordList(DTOUtil.replaceObjByCode(pagination.getRecordList(), obj));
		setSessionAttribute(sessionObjListName, DTOUtil.replaceObjByCode((List<DTOBase>)getSessionAttribute(sessionObjListName), obj));
	}

	/**
	 * Same as replaceObjByCode, but entries are matched by id.
	 */
	protected void replaceObjById(String sessionPaginationName, String sessionObjListName, String sessionObjName){
		Pagination pagination = (Pagination) getSessionAttribute(sessionPaginationName);
		@SuppressWarnings("unchecked")
		DTOBase obj = (DTOBase) getSessionAttribute(sessionObjName);
		pagination.setRecordList(DTOUtil.replaceObjById(pagination.getRecordList(), obj));
		setSessionAttribute(sessionObjListName, DTOUtil.replaceObjById((List<DTOBase>)getSessionAttribute(sessionObjListName), obj));
	}
	
	/**
	 * DTOUtil's return value is not used, so both lists change only through what DTOUtil does to
	 * them directly. Nothing is stored back into the session.
	 */
	protected void removeObjByCode(String sessionPaginationName, String sessionObjListName, String sessionObjName){
		Pagination pagination = (Pagination) getSessionAttribute(sessionPaginationName);
		@SuppressWarnings("unchecked")
		DTOBase obj = (DTOBase) getSessionAttribute(sessionObjName);
		DTOUtil.removeObjByCode(pagination.getRecordList(), obj.getCode());
		DTOUtil.removeObjByCode((List<DTOBase>)getSessionAttribute(sessionObjListName), obj.getCode());
	}
	
	/**
	 * Same as removeObjByCode, but entries are matched by id.
	 */
	protected void removeObjById(String sessionPaginationName, String sessionObjListName, String sessionObjName){
		Pagination pagination = (Pagination) getSessionAttribute(sessionPaginationName);
		@SuppressWarnings("unchecked")
		DTOBase obj = (DTOBase) getSessionAttribute(sessionObjName);
		DTOUtil.removeObjById(pagination.getRecordList(), obj.getId());
		DTOUtil.removeObjById((List<DTOBase>)getSessionAttribute(sessionObjListName), obj.getId());
	}
	
}
