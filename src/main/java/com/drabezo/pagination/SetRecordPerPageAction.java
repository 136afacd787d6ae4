/*
 * Sets the page size of the session's active Pagination from the cboRecordPerPage request value
 * and leaves the current page unchanged, then restores the previous link as current.
 */
package com.drabezo.pagination;

import com.drabezo.ActionBase;

public class SetRecordPerPageAction extends ActionBase {
	
	private static final long serialVersionUID = 1L;

	@Override
	protected void executeLogic() {
		Pagination pagination = (Pagination) getSessionAttribute(sessionInfo.getCurrentPagination().getSessionName());
		pagination.setRecordPerPage(getRequestInt("cboRecordPerPage"));
	}

	@Override
	protected void setSessionVars() {
		sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());
	}	
	
}
