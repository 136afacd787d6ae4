/*
 * Generates action-class and JSP source for one DTO by filling placeholders in template files.
 * dtoName drives every derived name, webControlList drives the generated field code, and
 * actionList decides which link-code placeholders are filled. getSourceCode swaps in package
 * paths, names, link codes looked up in SessionInfo and per-control code; getJSPCode swaps in two
 * session names. setDtoName and setActionList must be called before generating, because the name
 * helpers and the hasAction methods depend on them. The path helpers give the template and output
 * folders under a workspace path.
 */
package com.drabezo;

import com.drabezo.dto.LinkDTO;
import com.drabezo.util.FileUtil;
import com.drabezo.util.StringUtil;
import com.drabezo.webcontrol.CheckBoxWebControl;
import com.drabezo.webcontrol.ComboBoxWebControl;
import com.drabezo.webcontrol.TextBoxWebControl;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkManager implements Serializable{

	private static final long serialVersionUID = 1L;
	public static final String SESSION_LINKMANAGER = "SESSION_LINKMANAGER";
	public static final String SESSION_LINKMANAGER_LIST = "SESSION_LINKMANAGER_LIST";
	public static final String TEMPLATE_TYPE_CLASS = "CLASS";
	public static final String TEMPLATE_TYPE_JSP = "JSP";
	
	private String dtoName = "";
	private List<LinkDTO> linkList = new ArrayList<LinkDTO>();
	private List<WebControlBase> webControlList = new ArrayList<WebControlBase>();	
	private String[] actionList = null;
	
	/**
	 * actionList must be set before this is called. Matching ignores case, so "add" also counts.
	 */
	public boolean hasActionAdd() {
		boolean isAdd = false; 
		for(String action:actionList){
			if(action.equalsIgnoreCase("Add")){
				isAdd = true;
				break;
			}
		}
		return isAdd;
	}	
	
	public boolean hasActionUpdate() {
		boolean isUpdate = false; 
		for(String action:actionList){
			if(action.equalsIgnoreCase("Update")){
				isUpdate = true;
				break;
			}
		}
		return isUpdate;
	}
	
	public boolean hasActionDelete() {
		boolean isDelete = false; 
		for(String action:actionList){
			if(action.equalsIgnoreCase("Delete")){
				isDelete = true;
				break;
			}
		}
		return isDelete;
	}
	
	// Fills the placeholders of a class template with this DTO's names and link codes
	public String getSourceCode(SessionInfo sessionInfo, File file, String prefix, String suffix) {
		String source = FileUtil.readText(file, true).toString().trim();
		String listActionPreviousLinkCondition = "";
		// Each replace is a literal, case-sensitive swap over the whole text, so every occurrence
		// is replaced, including any occurrence inside text inserted earlier. For "ProductDTO",
		// this placeholder becomes "com.ezshop.product.action", and the DAO one becomes
		// "com.ezshop.dao.ProductDAO".
		source = source.replace("actionPackagePath", "com.ezshop." + getDTORootObjectName() + ".action");
		source = source.replace("DTOPackageAndClassName", "com.ezshop.dto." + getDtoName());
		source = source.replace("DAOPackageAndClassName", "com.ezshop.dao." + getDTORootName() + "DAO");
		source = source.replace("ActionName", getActionName(prefix, suffix));
		source = source.replace("DTOName", getDtoName());	
		source = source.replace("DTORootName", getDTORootName());	
		source = source.replace("dtoRootObjectName", getDTORootObjectName());	
		source = source.replace("DTOSessionName", getDTOSessionName());
		source = source.replace("DTOSessionPaginationName", getDTOSessionPaginationName());
		// Builds Java source text rather than evaluating a condition. With both Update and Delete
		// present, it gives two "!sessionInfo.getPreviousLink()..." tests joined by " && ". Each
		// getLinkByClassName lookup, such as "UpdateProductAction", must find a link.
		if(hasActionUpdate()){
			listActionPreviousLinkCondition = "!sessionInfo.getPreviousLink().getCode().equalsIgnoreCase(\"" + sessionInfo.getLinkByClassName("Update" + getDTORootName() + "Action").getCode() + "\")"; 
		}
		if(hasActionDelete()){
			if(hasActionUpdate()){
				listActionPreviousLinkCondition = listActionPreviousLinkCondition + " && ";
			}
			listActionPreviousLinkCondition = listActionPreviousLinkCondition + "!sessionInfo.getPreviousLink().getCode().equalsIgnoreCase(\"" + sessionInfo.getLinkByClassName("Delete" + getDTORootName() + "SubmitAction").getCode() + "\")"; 
		}
		// With neither Update nor Delete present, the condition, search link and list link
		// placeholders are left in the output unchanged.
		if(hasActionUpdate() || hasActionDelete()){
			source = source.replace("listActionPreviousLinkCondition", listActionPreviousLinkCondition);
			source = source.replace("searchLinkCode", "\"" + sessionInfo.getLinkByClassName("Search" + getDTORootName() + "SubmitAction").getCode() + "\"");
			// The list link code goes in bare, unlike the quoted search link code, so the template
			// supplies any quoting it needs.
			source = source.replace("listLinkCode", sessionInfo.getLinkByClassName("List" + getDTORootName() + "Action").getCode() + "");
		}
		source = source.replace("dataDeclarationAndInitialization", getDataDeclarationAndInitialization());
		source = source.replace("dataSettings", getDataSettings());		
		return source;
	}

	/**
	 * For "ProductDTO", "DTOName" becomes "ProductDTO.SESSION_PRODUCT", a reference to a constant
	 * rather than the class name.
	 */
	public String getJSPCode(SessionInfo sessionInfo, File file) {
		String code = FileUtil.readText(file, true).toString().trim();
		code = code.replace("DTOName", getDTOSessionName());	
		code = code.replace("DTOSessionPaginationName", getDTOSessionPaginationName());
		return code;
	}
	
	public String getDataEntryName() {
		return getDTORootName() + "DataEntry";
	}
	
	/**
	 * Emits one statement per control. For a Double field "price" read by getRequestDouble with
	 * text box prefix "txt", it gives Double price = getRequestDouble("txt" + getProper("price")).
	 * Other control types get no prefix. "&#xD;" is an escaped carriage return placed between
	 * statements.
	 */
	private String getDataDeclarationAndInitialization() {
		StringBuffer strBuff = new StringBuffer();
		for(WebControlBase wc:webControlList){
			strBuff.append(wc.getObjectField().getType().getSimpleName() + " ");
			strBuff.append(wc.getObjectField().getName() + " = ");
			strBuff.append(wc.getRequestType() + "(\"");
			if(wc.getWebControlType().equalsIgnoreCase(TextBoxWebControl.WEB_CONTROL_TYPE_TEXT_BOX)){
				strBuff.append(((TextBoxWebControl)wc).getPrefix());
			} else if(wc.getWebControlType().equalsIgnoreCase(ComboBoxWebControl.WEB_CONTROL_TYPE_COMBO_BOX)){
				strBuff.append(((ComboBoxWebControl)wc).getPrefix());
			} else if(wc.getWebControlType().equalsIgnoreCase(CheckBoxWebControl.WEB_CONTROL_TYPE_CHECK_BOX)){
				strBuff.append(((CheckBoxWebControl)wc).getPrefix());
			}
			strBuff.append(StringUtil.getProper(wc.getObjectField().getName()));
			strBuff.append("\");");
			strBuff.append("&#xD;\t\t");			
		}
		return strBuff.toString();
	}	
	
	/**
	 * Produces one setter call per control, in the same order as the declarations. For field
	 * "price" of ProductDTO, it gives "product.setPrice(price);".
	 */
	private String getDataSettings() {
		StringBuffer strBuff = new StringBuffer();
		for(WebControlBase wc:webControlList){
			strBuff.append(getDTORootObjectName() + ".set");
			strBuff.append(StringUtil.getProper(wc.getObjectField().getName()));
			strBuff.append("(");
			strBuff.append(wc.getObjectField().getName());
			strBuff.append(");");			
			strBuff.append("&#xD;\t\t");
		}
		return strBuff.toString();
	}
	
	/**
	 * With prefix "Update" and an empty suffix, "ProductDTO" gives "UpdateProductAction".
	 */
	public String getActionName(String prefix, String suffix){
		return prefix + getDTORootName() + suffix + "Action";
	}
	
	// DTO name without its three-letter "DTO" suffix
	public String getDTORootName(){
		// "ProductDTO" gives "Product". A name shorter than three characters makes substring throw
		// StringIndexOutOfBoundsException.
		return dtoName.substring(0, dtoName.length() - 3);
	}
	
	public String getDTORootObjectName(){
		return getDTORootName().toLowerCase();
	}
	
	public String getDTOSessionName(){
		return dtoName + ".SESSION_" + getDTORootName().toUpperCase();
	}
	
	/**
	 * For "ProductDTO", this gives "ProductDTO.SESSION_PAGINATION_PRODUCT_LIST".
	 */
	public String getDTOSessionPaginationName(){
		return dtoName + ".SESSION_PAGINATION_" + getDTORootName().toUpperCase() + "_LIST";
	}	
	
	/**
	 * Any type other than CLASS, compared ignoring case, selects the jsp folder. workspacePath is
	 * joined without a separator, so it must end with one.
	 */
	public String getTemplatePath(String workspacePath, String type){
		if(type.equalsIgnoreCase(LinkManager.TEMPLATE_TYPE_CLASS)){
			return workspacePath + "com.ezshop" + "/WebContent/template/class/";
		} else {
			return workspacePath + "com.ezshop" + "/WebContent/template/jsp/";
		}		
	}
	
	/**
	 * For "ProductDTO", this gives workspacePath followed by
	 * "com.ezshop/src/com.ezshop/product/action/".
	 */
	public String getTargetPath(String workspacePath){
		return workspacePath + "com.ezshop" + "/src/" + "com.ezshop" + "/" + getDTORootObjectName() + "/action/";
	}
	
	public String getDtoName() {
		return dtoName;
	}

	public void setDtoName(String dtoName) {
		this.dtoName = dtoName;
	}

	public List<LinkDTO> getLinkList() {
		return linkList;
	}

	public void setLinkList(List<LinkDTO> linkList) {
		this.linkList = linkList;
	}

	public List<WebControlBase> getWebControlList() {
		return webControlList;
	}

	public void setWebControlList(List<WebControlBase> webControlList) {
		this.webControlList = webControlList;
	}

	public String[] getActionList() {
		return actionList;
	}

	public void setActionList(String[] actionList) {
		this.actionList = actionList;
	}
}
