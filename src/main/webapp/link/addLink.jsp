<%@ page contentType="text/html; charset=UTF-8" import="com.drabezo.*,com.drabezo.util.*,com.drabezo.webcontrol.CheckBoxWebControl" %>
<% SessionInfo sessionInfo = (SessionInfo) session.getAttribute(SessionInfo.SESSION_INFO);
	LinkManager linkManager = (LinkManager) session.getAttribute(LinkManager.SESSION_LINKMANAGER); %>
<label for="txtDTOName">DTO name (com.ezshop.dto)</label>
<input type="text" id="txtDTOName" name="txtDTOName" value="<%= WebUtil.encodeRegHTML(linkManager.getDtoName()) %>">
<button type="button" onclick="openLink('9901')">Check Fields</button>
<ul>
<% for (WebControlBase webControl : linkManager.getWebControlList()) { %>
	<li><%= webControl.getObjectField().getType().getSimpleName() %> <%= webControl.getObjectField().getName() %></li>
<% } %>
</ul>
<%= new CheckBoxWebControl().getCheckBoxWebControl(sessionInfo, "", "Actions", true, "Action", new String[] { "Add", "Update", "Delete" }, linkManager.getActionList(), "") %>
<button type="button" onclick="openLink('L002')">Generate</button>
