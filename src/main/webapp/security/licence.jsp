<%@ page contentType="text/html; charset=UTF-8" import="com.drabezo.*,com.drabezo.util.*" %>
<% SessionInfo sessionInfo = (SessionInfo) session.getAttribute(SessionInfo.SESSION_INFO);
	String activationKey = (String) session.getAttribute(Security.SESSION_ACTIVATION_KEY); %>
<p><%= WebUtil.encodeRegHTML(sessionInfo.getCurrentLink().getDescription()) %></p>
<label for="txtActivationKey">Activation Key</label>
<input type="text" id="txtActivationKey" name="txtActivationKey" value="<%= activationKey == null ? "" : WebUtil.encodeRegHTML(activationKey) %>">
<button type="button" onclick="openLink('9999')">Activate</button>
