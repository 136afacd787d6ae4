<%@ page contentType="text/html; charset=UTF-8" import="com.drabezo.*,com.drabezo.util.*" %>
<% SessionInfo sessionInfo = (SessionInfo) session.getAttribute(SessionInfo.SESSION_INFO); %>
<p>Welcome, <%= StringUtil.getFullName(sessionInfo.getCurrentUser().getLastName(), sessionInfo.getCurrentUser().getFirstName(), sessionInfo.getCurrentUser().getMiddleName(), sessionInfo.getCurrentUser().getSuffixName(), true, true) %>.</p>
