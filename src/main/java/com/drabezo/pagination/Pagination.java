/*
 * Holds a full record list with a page size and current page, and slices out the records for the
 * current page on request. Page numbers start at 1. getTotalPage and getPageStatus derive the page
 * count from the list size, and the search fields are only kept as state for callers. Instances
 * are looked up from the session by the two actions in this package, which change the current page
 * and the page size.
 */
package com.drabezo.pagination;

import com.drabezo.DTOBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Pagination implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String SET_RECORD_PER_PAGE_LINK_CODE = "9903";
	public static final String DISPLAY_PAGE_LINK_CODE = "9904";

	private List<DTOBase> recordList;
	private int recordPerPage;
	private int currentPage;
	private String sessionName;
	private String searchCriteria;
	private String searchValue;
	private String preSearchCriteria;
	private String preSearchValue;
	private String searchLinkCode;
	private String csvFilename;

	public Pagination() {
		this.recordList = new ArrayList<DTOBase>();
		this.recordPerPage = 10;
		this.currentPage = 1;
		this.sessionName = "";
		this.searchCriteria = "";
		this.searchValue = "";
		this.preSearchCriteria = "";
		this.preSearchValue = "";
		this.searchLinkCode = "";
		this.csvFilename = "";
	}
	
	public Pagination(String sessionName, List<DTOBase> recordList, String searchLinkCode) {
		this.sessionName = sessionName;
		this.searchLinkCode = searchLinkCode;
		// The list is stored by reference, so later changes to the caller's list show up in the
		// pages.
		this.recordList = recordList;
		this.recordPerPage = 10;
		this.currentPage = 1;
		this.searchCriteria = "";
		this.searchValue = "";
		this.preSearchCriteria = "";
		this.preSearchValue = "";
		this.csvFilename = "";
	}
	
	public Pagination(String sessionName, List<DTOBase> recordList, int recordPerPage, String searchLinkCode) {
		this.sessionName = sessionName;
		this.searchLinkCode = searchLinkCode;
		this.recordList = recordList;
		this.recordPerPage = recordPerPage;
		this.currentPage = 1;
		this.searchCriteria = "";
		this.searchValue = "";
		this.preSearchCriteria = "";
		this.preSearchValue = "";
		this.csvFilename = "";
	}

	public List<DTOBase> getCurrentPageRecordList() {
		List<DTOBase> objectList = new ArrayList<DTOBase>();
		int start = 0, end = 0;
		if (currentPage > 1) {
			// The start index is recordPerPage * (currentPage - 1); page 1 keeps the default of 0.
			start = (recordPerPage * currentPage) - recordPerPage;
		}
		// End is capped at the list size. Example: 25 records, 10 per page, page 3 gives start 20
		// and end 30 capped to 25, so records 20 to 24. A page past the end, such as page 4, gives
		// start 30 above end 25, and the loop adds nothing.
		if (recordList.size() >= recordPerPage) {
			end = recordPerPage * currentPage;
			if (end > recordList.size()) {
				end = recordList.size();
			}
		} else {
			// With fewer records than one page, only page 1 returns anything; page 2 of 7 records
			// gives start 10 above end 7.
			end = recordList.size();
		}
		for (int i = start; i < end; i++) {
			objectList.add(recordList.get(i));
		}

		return objectList;
	}

	/**
	 * Ceiling of size / recordPerPage, or 0 for an empty list: 25 records at 10 per page give 2,
	 * plus 1 for the remainder, so 3. recordPerPage must be above 0, as it is the divisor once the
	 * list outgrows one page.
	 */
	public int getTotalPage() {
		int totalPage = 0;
		if (recordList.size() >= 1) {
			if (recordList.size() <= this.recordPerPage) {
				totalPage = 1;
			} else {
				totalPage = recordList.size() / this.recordPerPage;
				if ((recordList.size() % this.recordPerPage) >= 1) {
					totalPage += 1;
				}
			}
		}
		return totalPage;
	}
	
	/**
	 * The output uses &nbsp; so it is meant for HTML. It is empty when there are no records.
	 */
	public String getPageStatus() {
		StringBuffer strBuff = new StringBuffer();
		if(this.getTotalPage() >= 1) {
			strBuff.append("Page&nbsp;");
			strBuff.append(this.getCurrentPage());
			strBuff.append("&nbsp;of&nbsp;");
			strBuff.append(this.getTotalPage());
		}
		return strBuff.toString();
	}

	public List<DTOBase> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<DTOBase> recordList) {
		this.recordList = recordList;
	}

	public int getRecordPerPage() {
		return recordPerPage;
	}

	public void setRecordPerPage(int recordPerPage) {
		this.recordPerPage = recordPerPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public String getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(String searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public String getSearchLinkCode() {
		return searchLinkCode;
	}

	public void setSearchLinkCode(String searchLinkCode) {
		this.searchLinkCode = searchLinkCode;
	}

	public String getPreSearchCriteria() {
		return preSearchCriteria;
	}

	public void setPreSearchCriteria(String preSearchCriteria) {
		this.preSearchCriteria = preSearchCriteria;
	}

	public String getPreSearchValue() {
		return preSearchValue;
	}

	public void setPreSearchValue(String preSearchValue) {
		this.preSearchValue = preSearchValue;
	}

	public String getCsvFilename() {
		return csvFilename;
	}

	public void setCsvFilename(String csvFilename) {
		this.csvFilename = csvFilename;
	}

}
