package com.drabezo.action.link;

import com.drabezo.ActionBase;
import com.drabezo.LinkManager;

/**
 * Class intended for linked form action: starts a new module with an empty link manager
 */
public class AddLinkAction extends ActionBase{
	
	/** serial version uid */
	private static final long serialVersionUID = 1L;
	
	@Override
	protected void setSessionVars() {
		// the form is the data entry page of this transaction
		sessionInfo.setTransitionLink(new String[]{sessionInfo.getCurrentLink().getCode()}, new String[]{"L002"}, new String[]{"9902"}, "", "");
		
		setSessionAttribute(LinkManager.SESSION_LINKMANAGER, new LinkManager());
	}
}
