<%@ page contentType="text/html; charset=UTF-8" import="com.drabezo.*,java.io.File" %>
<%!
	// The generated code goes into the textarea as it is: its "&#xD;" entities are line breaks.
	private String getTextArea(String name, String code) {
		return "<p><label for='" + name + "'>" + name + "</label><br><textarea rows='12' cols='120' id='" + name + "' name='" + name + "'>" + code + "</textarea></p>";
	}
%>
<% SessionInfo sessionInfo = (SessionInfo) session.getAttribute(SessionInfo.SESSION_INFO);
	LinkManager lm = (LinkManager) session.getAttribute(LinkManager.SESSION_LINKMANAGER);
	String workspacePath = sessionInfo.getWorkspacePath(request);
	String classPath = lm.getTemplatePath(workspacePath, LinkManager.TEMPLATE_TYPE_CLASS);
	String jspPath = lm.getTemplatePath(workspacePath, LinkManager.TEMPLATE_TYPE_JSP); %>
<%= getTextArea("taDataEntry", lm.getSourceCode(sessionInfo, new File(classPath + "DataEntry.txt"), "", "")) %>
<% if (lm.hasActionAdd()) { %>
<%= getTextArea("taAddAction", lm.getSourceCode(sessionInfo, new File(classPath + "AddAction.txt"), "Add", "")) %>
<%= getTextArea("taAddSubmitAction", lm.getSourceCode(sessionInfo, new File(classPath + "AddSubmitAction.txt"), "Add", "Submit")) %>
<%= getTextArea("taAddConfirmAction", lm.getSourceCode(sessionInfo, new File(classPath + "AddConfirmAction.txt"), "Add", "Confirm")) %>
<% } if (lm.hasActionUpdate()) { %>
<%= getTextArea("taUpdateAction", lm.getSourceCode(sessionInfo, new File(classPath + "UpdateAction.txt"), "Update", "")) %>
<%= getTextArea("taUpdateSubmitAction", lm.getSourceCode(sessionInfo, new File(classPath + "UpdateSubmitAction.txt"), "Update", "Submit")) %>
<%= getTextArea("taUpdateConfirmAction", lm.getSourceCode(sessionInfo, new File(classPath + "UpdateConfirmAction.txt"), "Update", "Confirm")) %>
<% } if (lm.hasActionDelete()) { %>
<%= getTextArea("taDeleteSubmitAction", lm.getSourceCode(sessionInfo, new File(classPath + "DeleteSubmitAction.txt"), "Delete", "Submit")) %>
<%= getTextArea("taDeleteConfirmAction", lm.getSourceCode(sessionInfo, new File(classPath + "DeleteConfirmAction.txt"), "Delete", "Confirm")) %>
<% } if (lm.hasActionUpdate() || lm.hasActionDelete()) { %>
<%= getTextArea("taListAction", lm.getSourceCode(sessionInfo, new File(classPath + "ListAction.txt"), "List", "")) %>
<%= getTextArea("taSearchSubmitAction", lm.getSourceCode(sessionInfo, new File(classPath + "SearchSubmitAction.txt"), "Search", "Submit")) %>
<%= getTextArea("taJSPTemplateList", lm.getJSPCode(sessionInfo, new File(jspPath + "TemplateList.txt"))) %>
<% } %>
<%= getTextArea("taJSPTemplate", lm.getJSPCode(sessionInfo, new File(jspPath + "Template.txt"))) %>
<button type="button" onclick="openLink('9902')">Confirm</button>
