<%@ page contentType="text/html; charset=UTF-8" import="com.drabezo.*,com.drabezo.util.WebUtil" %>
<% SessionInfo sessionInfo = (SessionInfo) session.getAttribute(SessionInfo.SESSION_INFO);
	LinkManager linkManager = (LinkManager) session.getAttribute(LinkManager.SESSION_LINKMANAGER); %>
<p>The sources of <%= WebUtil.encodeRegHTML(linkManager.getDtoName()) %> are written to
<%= WebUtil.encodeRegHTML(linkManager.getTargetPath(sessionInfo.getWorkspacePath(request))) %>.</p>
