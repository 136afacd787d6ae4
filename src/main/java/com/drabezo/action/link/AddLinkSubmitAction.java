package com.drabezo.action.link;

import com.drabezo.ActionBase;
import com.drabezo.LinkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Class intended for linked form submit action: keeps the actions ticked on the form
 */
public class AddLinkSubmitAction extends ActionBase{
	
	/** serial version uid */
	private static final long serialVersionUID = 1L;
	
	@Override
	protected void setSessionVars() {
		LinkManager linkManager = (LinkManager)getSessionAttribute(LinkManager.SESSION_LINKMANAGER);
		
		List<String> actionList = new ArrayList<String>();
		for(String action : new String[]{"Add", "Update", "Delete"}){
			if(getRequestBoolean("chk" + action)){
				actionList.add(action);
			}
		}
		linkManager.setActionList(actionList.toArray(new String[0]));
	}
}
