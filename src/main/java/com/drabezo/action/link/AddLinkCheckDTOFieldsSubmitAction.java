package com.drabezo.action.link;

import com.drabezo.ActionBase;
import com.drabezo.LinkManager;
import com.drabezo.WebControlBase;
import com.drabezo.util.ClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Class intended for linked form object fields submit action
 */
public class AddLinkCheckDTOFieldsSubmitAction extends ActionBase{
	
	/** serial version uid */
	private static final long serialVersionUID = 1L;
	
	@Override
	protected void setSessionVars() {
		// link manager
		LinkManager linkManager = (LinkManager)getSessionAttribute(LinkManager.SESSION_LINKMANAGER);
		
		// dto name
		String dtoName = getRequestString("txtDTOName", true);
		
		// web control list
		List<WebControlBase> webControlList = new ArrayList<WebControlBase>();
		
		//-----------------------------------------
		// build web controls from the dto fields
		//-----------------------------------------
		linkManager.setDtoName(dtoName);
		if(!dtoName.equalsIgnoreCase("")){
			try {
				// dynamically load class then get class using dto name given
				Class<?> classObj = Class.forName("com.ezshop.dto." + linkManager.getDtoName());
				
				// construct each field to a web control
				for(int i=0;i<ClassUtil.getPrivateFieldList(classObj).size();i++){
					WebControlBase webControl = new WebControlBase();
					webControl.setObjectField(ClassUtil.getPrivateFieldList(classObj).get(i));
					
					webControlList.add(webControl);
				}
				
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				message.constructMsg("MSG_CLASS_ACTION_FAIL", e.getMessage());
			}
		}
		
		linkManager.setWebControlList(webControlList);
		
		//-----------------------------------------
		// set current link
		//-----------------------------------------
		sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());
	}
}
