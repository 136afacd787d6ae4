<%@ page contentType="text/html; charset=UTF-8" import="com.drabezo.*,com.drabezo.dto.LinkDTO,com.drabezo.util.*" %>
<%
	SessionInfo sessionInfo = (SessionInfo) session.getAttribute(SessionInfo.SESSION_INFO);
	LinkDTO currentLink = sessionInfo.getCurrentLink();
	Message message = (Message) session.getAttribute("SESSION_MESSAGE");
%>
<!DOCTYPE html>
<html>
<head><title><%= WebUtil.encodeRegHTML(currentLink.getLabel()) %></title></head>
<body>
<form id="frmMain" method="post" action="MainController">
	<input type="hidden" id="txtSelectedLink" name="txtSelectedLink" value="">
	<input type="hidden" id="txtSelectedObj" name="txtSelectedObj" value="">
	<input type="hidden" id="txtPageNum" name="txtPageNum" value="">
	<nav>
<% for (DTOBase link : sessionInfo.getCurrentUserMainMenuLinkList()) { %>
		<a href="#" onclick="openLink('<%= link.getCode() %>')"><%= WebUtil.encodeRegHTML(((LinkDTO) link).getLabel()) %></a>
<% } %>
	</nav>
	<h1><%= WebUtil.encodeRegHTML(currentLink.getLabel()) %></h1>
<% if (message != null && !message.getMsgText().equals("")) { %>
	<div class="<%= message.getMsgClass() %>"><%= WebUtil.encodeRegHTML(message.getMsgText()) %></div>
<% } %>
<% if (!currentLink.getPage().equals("")) { %>
	<jsp:include page="<%= currentLink.getPage() %>" />
<% } %>
</form>
<script>
	function openLink(code, obj) {
		document.getElementById('txtSelectedLink').value = code;
		document.getElementById('txtSelectedObj').value = obj || '';
		document.getElementById('frmMain').submit();
	}
	function displayPage(pageNum) {
		document.getElementById('txtPageNum').value = pageNum;
		openLink('9904');
	}
</script>
</body>
</html>
