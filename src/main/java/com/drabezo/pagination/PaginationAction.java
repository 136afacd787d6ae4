/*
 * Sets the current page of the session's active Pagination from the txtPageNum request value, then
 * points the current link back at the previous link.
 */
package com.drabezo.pagination;

import com.drabezo.ActionBase;

public class PaginationAction extends ActionBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void executeLogic() {
		Pagination pagination = (Pagination) getSessionAttribute(sessionInfo.getCurrentPagination().getSessionName());
		pagination.setCurrentPage(getRequestInt("txtPageNum"));
	}

	@Override
	protected void setSessionVars() {
		sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());
	}

}
