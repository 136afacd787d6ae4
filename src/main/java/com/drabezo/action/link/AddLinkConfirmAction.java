/*
 * Writes source and JSP files taken from request text areas into the workspace, using the session
 * LinkManager for the target folder, file names and which actions are enabled. Folders are created
 * first, then the data entry class, then each enabled action group, then the list files and the
 * main JSP. Each file is written with trimmed request text and then passed to createNewFile, whose
 * result is printed. Every path is rebuilt from the LinkManager on each use rather than being
 * stored.
 */
package com.drabezo.action.link;

import com.drabezo.ActionBase;
import com.drabezo.LinkManager;
import com.drabezo.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Class intended for linked form confirmation action
 */
public class AddLinkConfirmAction extends ActionBase{
	
	/** serial version uid */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Needs the LinkManager already stored in the session under SESSION_LINKMANAGER; if it is
	 * absent, the cast yields null and the first call on it fails.
	 */
	@Override
	protected void executeLogic() {
		// link manager
		LinkManager linkManager = (LinkManager)getSessionAttribute(LinkManager.SESSION_LINKMANAGER);
		
		// create the module's folders
		FileUtil.createDir(new File(linkManager.getTargetPath(super.getWorkspacePath())).getParent());
		// The parent folder is created before the target folder itself, so both levels of the
		// target path exist before any file is written into it.
		FileUtil.createDir(linkManager.getTargetPath(super.getWorkspacePath()));
		// The workspace path is joined to "TCAW" with no separator, so it must already end with
		// one; with a root object name of City the folder becomes workspace +
		// "TCAW/WebContent/City".
		FileUtil.createDir(super.getWorkspacePath() + "TCAW" + "/WebContent/" + linkManager.getDTORootObjectName());
		
		//-----------------------------------------
		// create data entry file
		//-----------------------------------------
		File fileDataEntry = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getDataEntryName() + ".java");
		
		// data entry content
		String contentDataEntry = getRequestString("taDataEntry", true);
		
		// overwrite file content
		FileUtil.writeText(fileDataEntry, contentDataEntry.trim(), false);	
		
		// create file
		try {
			// createNewFile returns true only when no file existed at that path, so the printed
			// value shows whether the write had already created the file; an IOException is only
			// logged.
			System.out.println(fileDataEntry.createNewFile());
		} catch (IOException e) {			
			e.printStackTrace();
		}
		
		//-----------------------------------------
		// create add, update and delete action
		//-----------------------------------------
		if(linkManager.hasActionAdd()){
			// Add yields three classes, a plain one plus Submit and Confirm variants, each named
			// by getActionName(verb, suffix) and each filled from its own text area parameter.
			File fileAddAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Add", "") + ".java");
			String contentAddAction = getRequestString("taAddAction",true);
			
			File fileAddSubmitAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Add", "Submit") + ".java");
			String contentAddSubmitAction = getRequestString("taAddSubmitAction",true);
			
			File fileAddConfirmAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Add", "Confirm") + ".java");
			String contentAddConfirmAction = getRequestString("taAddConfirmAction",true);
						
			FileUtil.writeText(fileAddAction, contentAddAction.trim(), false);
			FileUtil.writeText(fileAddSubmitAction, contentAddSubmitAction.trim(), false);
			FileUtil.writeText(fileAddConfirmAction, contentAddConfirmAction.trim(), false);
						
			try {
				System.out.println(fileAddAction.createNewFile());
				System.out.println(fileAddSubmitAction.createNewFile());
				System.out.println(fileAddConfirmAction.createNewFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if(linkManager.hasActionUpdate()){
			File fileUpdateAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Update", "") + ".java");
			String contentUpdateAction = getRequestString("taUpdateAction",true);
			
			File fileUpdateSubmitAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Update", "Submit") + ".java");
			String contentUpdateSubmitAction = getRequestString("taUpdateSubmitAction",true);
			
			File fileUpdateConfirmAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Update", "Confirm") + ".java");
			String contentUpdateConfirmAction = getRequestString("taUpdateConfirmAction",true);
						
			FileUtil.writeText(fileUpdateAction, contentUpdateAction.trim(), false);
			FileUtil.writeText(fileUpdateSubmitAction, contentUpdateSubmitAction.trim(), false);
			FileUtil.writeText(fileUpdateConfirmAction, contentUpdateConfirmAction.trim(), false);
						
			try {
				System.out.println(fileUpdateAction.createNewFile());
				System.out.println(fileUpdateSubmitAction.createNewFile());
				System.out.println(fileUpdateConfirmAction.createNewFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Delete yields only Submit and Confirm classes and no plain one; note that
		// taDeleteSubmitAction feeds the file built by getActionName("Delete", "Submit").
		if(linkManager.hasActionDelete()){
			
			File fileDeleteAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Delete", "Submit") + ".java");
			String contentDeleteAction = getRequestString("taDeleteSubmitAction",true);
			
			File fileDeleteConfirmAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Delete", "Confirm") + ".java");
			String contentDeleteConfirmAction = getRequestString("taDeleteConfirmAction",true);
						
			FileUtil.writeText(fileDeleteAction, contentDeleteAction.trim(), false);
			FileUtil.writeText(fileDeleteConfirmAction, contentDeleteConfirmAction.trim(), false);
						
			try {
				System.out.println(fileDeleteAction.createNewFile());
				System.out.println(fileDeleteConfirmAction.createNewFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// The list and search-submit actions and the list JSP are written only when update or
		// delete is enabled; with add alone none of them is produced.
		if(linkManager.hasActionUpdate() || linkManager.hasActionDelete()){
			File fileListAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("List", "") + ".java");
			String contentListAction = getRequestString("taListAction",true);
						
			FileUtil.writeText(fileListAction, contentListAction.trim(), false);
			
			File fileSearchSubmitAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Search", "Submit") + ".java");
			String contentSearchSubmitAction = getRequestString("taSearchSubmitAction",true);
						
			FileUtil.writeText(fileSearchSubmitAction, contentSearchSubmitAction.trim(), false);
			
			// default jsp list for update or delete
			File fileListJSP = new File(super.getWorkspacePath() + "TCAW" + "/WebContent/" + linkManager.getDTORootObjectName() + "/" + linkManager.getDTORootObjectName() + "List.jsp");
			// The list JSP lands beside the main JSP, for example City/CityList.jsp, and unlike
			// the Java files it never goes through createNewFile.
			String contentListJSP = getRequestString("taJSPTemplateList",true);
						
			FileUtil.writeText(fileListJSP, contentListJSP.trim(), false);
			
			try {
				System.out.println(fileListAction.createNewFile());
				System.out.println(fileSearchSubmitAction.createNewFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// With no action flag set, this block is skipped, and the data entry class is the only
		// file written.
		if(linkManager.hasActionAdd() || linkManager.hasActionUpdate() || linkManager.hasActionDelete()){
			// default jsp
			File fileJSP = new File(super.getWorkspacePath() + "TCAW" + "/WebContent/" + linkManager.getDTORootObjectName() + "/" + linkManager.getDTORootObjectName() + ".jsp");
			String contentJSP = getRequestString("taJSPTemplate",true);
						
			FileUtil.writeText(fileJSP, contentJSP.trim(), false);
		}
	}
}
