/*
 * Builds HTML fragments as strings for paginated list pages: a search header, a data table and a
 * paging footer, plus small helpers for form attributes, escaping and page footers. The headers
 * and footer read the session's current Pagination, and the script written by getPaginationFooter
 * defines the functions the header controls call on change. Table rows arrive as String arrays
 * whose trailing element holds row attributes, an id or a code, which the row renderers strip off
 * for highlighting or to drive LinkButtonWebControl action buttons.
 */
package com.drabezo.util;

import com.drabezo.SessionInfo;
import com.drabezo.dto.LinkDTO;
import com.drabezo.dto.TableSubHeaderDTO;
import com.drabezo.pagination.Pagination;
import com.drabezo.webcontrol.ComboBoxWebControl;
import com.drabezo.webcontrol.LinkButtonWebControl;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebUtil implements Serializable {
	private static final long serialVersionUID = 1L;

	public static String getPaginationHeaderRecordPerPage(SessionInfo sessionInfo) {
		StringBuffer strBuff = new StringBuffer();

		// Offers the fixed choices 10, 25, 50 and 100, with the session pagination's current
		// record-per-page as text for the selected value; changing it runs the page's openLink
		// script with Pagination.SET_RECORD_PER_PAGE_LINK_CODE. Every getPaginationHeader overload
		// appends this control.
		strBuff.append(new ComboBoxWebControl().getComboBoxWebControl(sessionInfo, "col-sm-2 text-right", "", "RecordPerPage", new String[] { "10", "25", "50", "100" }, String.valueOf(sessionInfo.getCurrentPagination().getRecordPerPage()), "", "", "onchange=\"openLink('" + Pagination.SET_RECORD_PER_PAGE_LINK_CODE + "')\""));

		return strBuff.toString();
	}

	/**
	 * The search criterion and value come from the pagination passed in, but the record-per-page
	 * control still reads sessionInfo's current pagination, so the two can differ.
	 * searchCriteriaDescriptionList is indexed by the positions of searchCriteriaValueList and
	 * must be at least as long.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, Pagination pagination, String[] searchCriteriaValueList, String[] searchCriteriaDescriptionList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append("	<div class='col-sm-10'>");
		strBuff.append("		<select class = 'form-control' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationSearchRecord()'>");
		for (int i = 0; i < searchCriteriaValueList.length; i++) {
			// getCboSelected compares each option value with the saved criterion ignoring case, so
			// an option name is marked selected for a saved NAME.
			strBuff.append("		<option value='" + searchCriteriaValueList[i] + "'" + getCboSelected(searchCriteriaValueList[i], pagination.getSearchCriteria()) + ">" + searchCriteriaDescriptionList[i] + "&nbsp;&nbsp;</option>");
		}
		strBuff.append("		</select>");
		// The typed search value goes through encodeRegHTML before it is placed in the
		// single-quoted value attribute, so an entered apostrophe arrives as &#39;.
		strBuff.append("		<input class = 'form-control' type='search' id='txtSearchValue' name='txtSearchValue' value='" + encodeRegHTML(pagination.getSearchValue()) + "' onchange='paginationSearchRecord()' />");
		strBuff.append("	</div>");
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo));
		strBuff.append("</div>");
		return strBuff.toString();
	}

	/**
	 * Single-criterion form of the header above: the select holds exactly one option, so only the
	 * search text can vary.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, Pagination pagination, String searchCriteriaValue, String searchCriteriaDescription) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append("	<div class='col-sm-10'>");
		strBuff.append("		<select class = 'form-control' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationSearchRecord()'>");
		strBuff.append("			<option value='" + searchCriteriaValue + "'" + getCboSelected(searchCriteriaValue, pagination.getSearchCriteria()) + ">" + searchCriteriaDescription + "&nbsp;&nbsp;</option>");
		strBuff.append("		</select>");
		strBuff.append("		<input class = 'form-control' type='search' id='txtSearchValue' name='txtSearchValue' value='" + encodeRegHTML(pagination.getSearchValue()) + "' onchange='paginationSearchRecord()' />");
		strBuff.append("	</div>");
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo));
		strBuff.append("</div>");
		return strBuff.toString();
	}

	/**
	 * Like the array form that takes a Pagination, but both the criterion selection and the search
	 * value come from sessionInfo's current pagination.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, String[] searchCriteriaValueList, String[] searchCriteriaDescriptionList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append("	<div class='col-sm-10'>");
		strBuff.append("		<select class = 'form-control' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationSearchRecord()'>");
		for (int i = 0; i < searchCriteriaValueList.length; i++) {
			strBuff.append("		<option value='" + searchCriteriaValueList[i] + "'" + getCboSelected(searchCriteriaValueList[i], sessionInfo.getCurrentPagination().getSearchCriteria()) + ">" + searchCriteriaDescriptionList[i] + "&nbsp;&nbsp;</option>");
		}
		strBuff.append("		</select>");
		strBuff.append("		<input class = 'form-control' type='search' id='txtSearchValue' name='txtSearchValue' value='" + encodeRegHTML(sessionInfo.getCurrentPagination().getSearchValue()) + "' onchange='paginationSearchRecord()' />");
		strBuff.append("	</div>");
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo));
		strBuff.append("</div>");
		return strBuff.toString();
	}

	/**
	 * preSearchSettings is HTML inserted as given at the start of the row, before the search
	 * column, and gridClass replaces the fixed col-sm-10 of the other overloads as the search
	 * column's class.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, String preSearchSettings, String gridClass, String[] searchCriteriaValueList, String[] searchCriteriaDescriptionList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append(preSearchSettings);
		strBuff.append("	<div class='" + gridClass + "'>");
		strBuff.append("		<select class = 'form-control' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationSearchRecord()'>");
		for (int i = 0; i < searchCriteriaValueList.length; i++) {
			strBuff.append("		<option value='" + searchCriteriaValueList[i] + "'" + getCboSelected(searchCriteriaValueList[i], sessionInfo.getCurrentPagination().getSearchCriteria()) + ">" + searchCriteriaDescriptionList[i] + "&nbsp;&nbsp;</option>");
		}
		strBuff.append("		</select>");
		strBuff.append("		<input class = 'form-control' type='search' id='txtSearchValue' name='txtSearchValue' value='" + encodeRegHTML(sessionInfo.getCurrentPagination().getSearchValue()) + "' onchange='paginationSearchRecord()' />");
		strBuff.append("	</div>");
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo));
		strBuff.append("</div>");
		return strBuff.toString();
	}

	/**
	 * Multi-control form: searchValueList[i] holds the fixed choices for criterion i, and an empty
	 * row means free text. It needs at least as many rows as there are criteria, and one control
	 * is written per criterion, each shown or hidden by CSS rather than left out.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, String[] searchCriteriaValueList, String[] searchCriteriaDescriptionList, String[][] searchValueList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append("	<div class='col-sm-10'>");
		// Passing the criteria values as a JavaScript array lets
		// paginationresetMultiSearchCriteria map the select's selectedIndex back to a control id;
		// this works because the options below are written in the same order as that array.
		strBuff.append("		<select class = 'col-sm-5 form-control' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationresetMultiSearchCriteria(" + StringUtil.getJavascriptArray(searchCriteriaValueList) + ")'>");
		for (int i = 0; i < searchCriteriaValueList.length; i++) {
			strBuff.append("		<option value='" + searchCriteriaValueList[i] + "'" + getCboSelected(searchCriteriaValueList[i], sessionInfo.getCurrentPagination().getSearchCriteria()) + ">" + searchCriteriaDescriptionList[i] + "&nbsp;&nbsp;</option>");
		}
		strBuff.append("		</select>");

		for (int i = 0; i < searchCriteriaValueList.length; i++) {
			String styleDisplay = "style='display:none'";
			// Only the control whose criterion equals the saved criterion, ignoring case, starts
			// visible; e.g. criteria NAME and TYPE with TYPE saved gives multiSearchValueNAME
			// hidden and multiSearchValueTYPE shown.
			if (sessionInfo.getCurrentPagination().getSearchCriteria().equalsIgnoreCase(searchCriteriaValueList[i])) {
				styleDisplay = "style='display:block'";
			}
			if (searchValueList[i].length != 0) {// if contains value
				strBuff.append("<select class='col-sm-7 form-control' id='multiSearchValue" + searchCriteriaValueList[i] + "' name='multiSearchValue" + searchCriteriaValueList[i] + "' onchange='paginationSearchRecord()' " + styleDisplay + ">");
				// The empty-valued ALL entry comes first, so choosing it submits an empty search
				// value; each choice is escaped both as value and as label.
				strBuff.append("	<option value='' >ALL&nbsp;&nbsp;&nbsp;</option>");
				for (int j = 0; j < searchValueList[i].length; j++) {
					strBuff.append("<option value='" + encodeRegHTML(searchValueList[i][j]) + "' " + getCboSelected(searchValueList[i][j], sessionInfo.getCurrentPagination().getSearchValue()) + " >" + encodeRegHTML(searchValueList[i][j]) + "&nbsp;&nbsp;&nbsp;</option>");
				}
				strBuff.append("</select>");
			}
			else {
				// Every free-text control is prefilled with the same saved search value, hidden
				// ones included, since the pagination holds a single search value.
				strBuff.append("<input class = 'col-sm-7 form-control' type='search' id='multiSearchValue" + searchCriteriaValueList[i] + "' name='multiSearchValue" + searchCriteriaValueList[i] + "' value='" + encodeRegHTML(sessionInfo.getCurrentPagination().getSearchValue()) + "' onchange='paginationSearchRecord()' " + styleDisplay + " />");
			}
		}

		strBuff.append("	</div>");
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo));
		strBuff.append("</div>");
		return strBuff.toString();
	}

	/**
	 * Same controls as the multi form above, but the criteria and the value controls sit in
	 * separate col-sm-3 and col-sm-5 columns inside a col-sm-10 wrapper, and the record-per-page
	 * control is appended after that wrapper closes instead of inside a row div.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, String preSearchSettings, String[] searchCriteriaValueList, String[] searchCriteriaDescriptionList, String[][] searchValueList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='col-sm-10 nopadding'>");
		strBuff.append(preSearchSettings);
		strBuff.append("	<div class='col-sm-3'>");
		strBuff.append("		<select class = 'form-control' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationresetMultiSearchCriteria(" + StringUtil.getJavascriptArray(searchCriteriaValueList) + ")'>");
		for (int i = 0; i < searchCriteriaValueList.length; i++) {
			strBuff.append("		<option value='" + searchCriteriaValueList[i] + "'" + getCboSelected(searchCriteriaValueList[i], sessionInfo.getCurrentPagination().getSearchCriteria()) + ">" + searchCriteriaDescriptionList[i] + "&nbsp;&nbsp;</option>");
		}
		strBuff.append("		</select>");
		strBuff.append("	</div>");
		strBuff.append("	<div class='col-sm-5'>");

		for (int i = 0; i < searchCriteriaValueList.length; i++) {
			String styleDisplay = "style='display:none'";
			if (sessionInfo.getCurrentPagination().getSearchCriteria().equalsIgnoreCase(searchCriteriaValueList[i])) {
				styleDisplay = "style='display:block'";
			}
			if (searchValueList[i].length != 0) {// if contains value
				strBuff.append("<select class='form-control' id='multiSearchValue" + searchCriteriaValueList[i] + "' name='multiSearchValue" + searchCriteriaValueList[i] + "' onchange='paginationSearchRecord()' " + styleDisplay + ">");
				strBuff.append("	<option value='' >ALL&nbsp;&nbsp;&nbsp;</option>");
				for (int j = 0; j < searchValueList[i].length; j++) {
					strBuff.append("<option value='" + encodeRegHTML(searchValueList[i][j]) + "' " + getCboSelected(searchValueList[i][j], sessionInfo.getCurrentPagination().getSearchValue()) + " >" + encodeRegHTML(searchValueList[i][j]) + "&nbsp;&nbsp;&nbsp;</option>");
				}
				strBuff.append("</select>");
			}
			else {
				strBuff.append("<input class = 'form-control' type='search' id='multiSearchValue" + searchCriteriaValueList[i] + "' name='multiSearchValue" + searchCriteriaValueList[i] + "' value='" + encodeRegHTML(sessionInfo.getCurrentPagination().getSearchValue()) + "' onchange='paginationSearchRecord()' " + styleDisplay + " />");
			}
		}

		strBuff.append("	</div>");
		strBuff.append("</div>");
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo));
		return strBuff.toString();
	}

	/**
	 * Single-criterion header reading both criterion and search value from sessionInfo's current
	 * pagination.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, String searchCriteriaValue, String searchCriteriaDescription) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append("	<div class='col-sm-10'>");
		strBuff.append("		<select class = 'form-control' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationSearchRecord()'>");
		strBuff.append("			<option value='" + searchCriteriaValue + "'" + getCboSelected(searchCriteriaValue, sessionInfo.getCurrentPagination().getSearchCriteria()) + ">" + searchCriteriaDescription + "&nbsp;&nbsp;</option>");
		strBuff.append("		</select>");
		strBuff.append("		<input class = 'form-control' type='search' id='txtSearchValue' name='txtSearchValue' value='" + encodeRegHTML(sessionInfo.getCurrentPagination().getSearchValue()) + "' onchange='paginationSearchRecord()' />");
		strBuff.append("	</div>");
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo));
		strBuff.append("</div>");
		return strBuff.toString();
	}

	/**
	 * Variant with caller HTML before the search column, which here is narrowed to col-sm-7.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, String preSearchSettings, String searchCriteriaValue, String searchCriteriaDescription) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append(preSearchSettings);
		strBuff.append("	<div class='col-sm-7 less-padding'>");
		strBuff.append("		<select class = 'form-control nopadding' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationSearchRecord()'>");
		strBuff.append("			<option value='" + searchCriteriaValue + "'" + getCboSelected(searchCriteriaValue, sessionInfo.getCurrentPagination().getSearchCriteria()) + ">" + searchCriteriaDescription + "&nbsp;&nbsp;</option>");
		strBuff.append("		</select>");
		strBuff.append("		<input class = 'form-control' type='search' id='txtSearchValue' name='txtSearchValue' value='" + encodeRegHTML(sessionInfo.getCurrentPagination().getSearchValue()) + "' onchange='paginationSearchRecord()' />");
		strBuff.append("	</div>");
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo));
		strBuff.append("</div>");
		return strBuff.toString();
	}

	/**
	 * Returns an empty string when there are no rows, so no header appears without data. Each
	 * row's last element is written into the tr tag as attribute text, e.g. A, B and class='x'
	 * give a tr with class='x' holding the cells A and B.
	 */
	public static String getTable(String tableClass, String[] tableHeaderList, String[][] tableRowList) {
		StringBuffer strBuff = new StringBuffer();

		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + tableClass + "'>");
			strBuff.append(getTableHeader(tableHeaderList));
			strBuff.append(getTableRow(tableRowList));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	/**
	 * tableFooter is HTML placed inside the footer row as given, so it must supply its own cells.
	 */
	public static String getTable(String tableClass, String[] tableHeaderList, String[][] tableRowList, String tableFooter) {
		StringBuffer strBuff = new StringBuffer();

		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + tableClass + "'>");
			strBuff.append(getTableHeader(tableHeaderList));
			strBuff.append(getTableRow(tableRowList));
			strBuff.append(getTableFooter(tableFooter));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	/**
	 * Rows carry the object id as the second-to-last element and the row attributes last; the row
	 * whose id equals selectedObjId is highlighted.
	 */
	public static String getTable(String tableClass, String[] tableHeaderList, String[][] tableRowList, int selectedObjId) {
		StringBuffer strBuff = new StringBuffer();

		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + tableClass + "'>");
			strBuff.append(getTableHeader(tableHeaderList));
			strBuff.append(getTableRow(tableRowList, selectedObjId));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	// table by id
	public static String getTableById(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, int selectedObjId, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			// The table class follows the session's data-entry flag, and in display-only mode both
			// the header and the rows drop their last column, so the last header text titles the
			// action column. The single linkButtonWebControl is reused for every row.
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowById(sessionInfo, tableRowList, rowClass, selectedObjId, linkButtonWebControl));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	/**
	 * Uses the default update and delete buttons from getTableLinkButtonList, each present only if
	 * the session has that link and the user holds it.
	 */
	public static String getTableById(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, int selectedObjId) {
		StringBuffer strBuff = new StringBuffer();
		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowById(sessionInfo, tableRowList, rowClass, selectedObjId, getTableLinkButtonList(sessionInfo)));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	/**
	 * The array is indexed by row position, giving each row its own button, so it needs at least
	 * as many entries as tableRowList has rows that get an action cell.
	 */
	public static String getTableById(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, int selectedObjId, LinkButtonWebControl[] linkButtonWebControlArr) {
		StringBuffer strBuff = new StringBuffer();
		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowById(sessionInfo, tableRowList, rowClass, selectedObjId, linkButtonWebControlArr));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	/**
	 * Every button in the list is written into every row's action cell, in list order.
	 */
	public static String getTableById(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, int selectedObjId, List<LinkButtonWebControl> linkButtonWebControlList) {
		StringBuffer strBuff = new StringBuffer();
		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowById(sessionInfo, tableRowList, rowClass, selectedObjId, linkButtonWebControlList));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	// table by code
	public static String getTableByCode(String[] tableHeaderList, String[][] tableRowList, String rowClass, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();

		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			// Session-free form: the table class is fixed, every header is shown and every row
			// gets an action cell, with no highlight and no rights check.
			strBuff.append("		<table class='table table-bordered table-striped table-hover dataTable'>");
			strBuff.append(getTableHeader(tableHeaderList));
			strBuff.append(getTableRowByCode(tableRowList, rowClass, linkButtonWebControl));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	/**
	 * Code-keyed counterpart of getTableById: the last element of each row is a code, matched
	 * against selectedObjCode ignoring case for the highlight.
	 */
	public static String getTableByCode(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, String selectedObjCode) {
		StringBuffer strBuff = new StringBuffer();
		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowByCode(sessionInfo, tableRowList, rowClass, selectedObjCode, getTableLinkButtonList(sessionInfo)));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	public static String getTableByCode(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, String selectedObjCode, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowByCode(sessionInfo, tableRowList, rowClass, selectedObjCode, linkButtonWebControl));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	/**
	 * Adds a second header row built from tableSubHeaderList under the main headers; rows are
	 * rendered as in the single-button form.
	 */
	public static String getTableByCode(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, List<TableSubHeaderDTO> tableSubHeaderList, String[][] tableRowList, String rowClass, String selectedObjCode, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList, tableSubHeaderList));
			strBuff.append(getTableRowByCode(sessionInfo, tableRowList, rowClass, selectedObjCode, linkButtonWebControl));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}

		return strBuff.toString();
	}

	/**
	 * Per-row button array, indexed by row position as in the id form.
	 */
	public static String getTableByCode(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, String selectedObjCode, LinkButtonWebControl[] linkButtonWebControlArr) {
		StringBuffer strBuff = new StringBuffer();
		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowByCode(sessionInfo, tableRowList, rowClass, selectedObjCode, linkButtonWebControlArr));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	public static String getTableByCode(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, String selectedObjCode, List<LinkButtonWebControl> linkButtonWebControlList) {
		StringBuffer strBuff = new StringBuffer();
		if (tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowByCode(sessionInfo, tableRowList, rowClass, selectedObjCode, linkButtonWebControlList));
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}

	// table header and body
	private static String getTableHeader(String[] valueList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<thead>");
		strBuff.append("	<tr>");

		// Writes one th per entry; used by the forms whose rows always keep all their columns.
		for (int i = 0; i < valueList.length; i++) {
			strBuff.append("	<th>" + valueList[i] + "</th>");
		}
		strBuff.append("	</tr>");
		strBuff.append("</thead>");
		return strBuff.toString();
	}

	private static String getTableHeader(SessionInfo sessionInfo, String[] valueList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<thead>");
		strBuff.append("	<tr>");

		// In display-only mode the last header is dropped to match the rows, which leave out the
		// action cell then; e.g. Name, Code and Action show only Name and Code.
		int l = valueList.length;
		if (!sessionInfo.isCurrentLinkDataEntry()) {
			l = valueList.length - 1;
		}
		for (int i = 0; i < l; i++) {
			strBuff.append("	<th>" + valueList[i] + "</th>");
		}
		strBuff.append("	</tr>");
		strBuff.append("</thead>");
		return strBuff.toString();
	}

	private static String getTableHeader(SessionInfo sessionInfo, String[] valueList, List<TableSubHeaderDTO> tableSubHeaderList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<thead>");
		strBuff.append("	<tr>");
		int l = valueList.length;
		if(!sessionInfo.isCurrentLinkDataEntry()) l = valueList.length-1; 
		for (int i = 0; i < l; i++) {
			strBuff.append("	<th>" + valueList[i] + "</th>");
		}
		strBuff.append("	</tr>");
		strBuff.append("	<tr>");
		TableSubHeaderDTO tableSubHeader;
		// For each shown column j, one th holds the names of every sub-header whose columnPosition
		// is j, joined in list order with no separator; e.g. position 1 with Min and Max puts
		// MinMax under the second column, and columns without a sub-header get an empty th.
		// Positions at or beyond the shown column count never appear.
		for (int j = 0; j < l; j++) {
			strBuff.append("	<th>");
			for (int i = 0; i < tableSubHeaderList.size(); i++) {
				tableSubHeader = tableSubHeaderList.get(i);
				if(j == tableSubHeader.getColumnPosition()) {
					for (int k = 0; k < tableSubHeader.getColumnNameList().length; k++) {
						strBuff.append(tableSubHeader.getColumnNameList()[k]);
					}
				}
			}
			strBuff.append("	</th>");
		}
		strBuff.append("	</tr>");
		strBuff.append("</thead>");
		return strBuff.toString();
	}

	private static String getTableRow(String[][] valueList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");

		for (int i = 0; i < valueList.length; i++) {
			// The last element is not a cell but attribute text for the tr tag, and may be empty.
			strBuff.append("<tr " + valueList[i][valueList[i].length - 1] + ">");
			for (int j = 0; j < (valueList[i].length - 1); j++) { // exclude last element of valueList - which is row format
				strBuff.append("<td>");
				strBuff.append(valueList[i][j]);
				strBuff.append("</td>");
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}

	private static String getTableRow(String[][] valueList, int selectedObjId) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");
		for (int i = 0; i < valueList.length; i++) {
			// The id sits second-to-last, and Integer.parseInt throws NumberFormatException if it
			// is not an integer. A matching row gets class 'info' in place of its own attribute
			// text, not in addition to it.
			int id = Integer.parseInt(valueList[i][valueList[i].length - 2]);
			if (id == selectedObjId)
				strBuff.append("<tr class='info'>");
			else
				strBuff.append("<tr " + valueList[i][valueList[i].length - 1] + ">");

			for (int j = 0; j < (valueList[i].length - 2); j++) { // exclude last two elements of valueList - which is row format & id
				strBuff.append("<td>");
				strBuff.append(valueList[i][j]);
				strBuff.append("</td>");
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}

	private static String getTableRowById(SessionInfo sessionInfo, String[][] valueList, String rowClass, int selectedObjId, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");
		for (int i = 0; i < valueList.length; i++) {
			// The trailing id is parsed for every row, even in display-only mode where it is not
			// shown, so it must always be an integer string.
			int id = Integer.parseInt(valueList[i][valueList[i].length - 1]);
			strBuff.append("<tr class='" + rowClass);
			// Highlighting applies only in data-entry mode; e.g. with selectedObjId 7, the row
			// ending in 7 gets rowClass followed by info as its class.
			if (sessionInfo.isCurrentLinkDataEntry()) {
				if (selectedObjId == id)
					strBuff.append(" info");
			}
			strBuff.append("'>");

			for (int j = 0; j < (valueList[i].length); j++) { // last element of valueList is the id used by the link buttons
				if (j < (valueList[i].length - 1)) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");
				}
				else {
					// The action cell appears only in data-entry mode when the user also holds the
					// current link; otherwise no cell is written for the id.
					if (sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
						strBuff.append("<td class='text-center'>");

						int objId = Integer.parseInt(valueList[i][j]);
						// The one control is re-pointed at this row's id and rendered at once, so
						// its output for earlier rows is already in the buffer before the next row
						// overwrites objId.
						linkButtonWebControl.setObjId(objId);
						linkButtonWebControl.setButton(false);
						linkButtonWebControl.setSessionInfo(sessionInfo);
						strBuff.append("&nbsp;" + linkButtonWebControl.getLinkButtonWebControl() + "&nbsp;");

						strBuff.append("</td>");
					}
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}

	private static String getTableRowByCode(String[][] valueList, String rowClass, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");
		for (int i = 0; i < valueList.length; i++) {
			// No highlight and no rights check: every row ends with an action cell for its code.
			strBuff.append("<tr class='" + rowClass);
			strBuff.append("'>");

			for (int j = 0; j < (valueList[i].length); j++) { // last element of valueList is the code used by the link button
				if (j < (valueList[i].length - 1)) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");
				}
				else {
					strBuff.append("<td class='text-center'>");

					String objCode = valueList[i][j];
					linkButtonWebControl.setObjCode(objCode);
					linkButtonWebControl.setButton(false);
					strBuff.append("&nbsp;" + linkButtonWebControl.getLinkButtonWebControl() + "&nbsp;");

					strBuff.append("</td>");
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}

	private static String getTableRowByCode(SessionInfo sessionInfo, String[][] valueList, String rowClass, String selectedObjCode, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");
		for (int i = 0; i < valueList.length; i++) {
			String code = valueList[i][valueList[i].length - 1];

			strBuff.append("<tr class='" + rowClass);
			if (sessionInfo.isCurrentLinkDataEntry()) {
				// selectedObjCode is the receiver of equalsIgnoreCase here, so it must be non-null
				// whenever the session is in data-entry mode.
				if (selectedObjCode.equalsIgnoreCase(code))
					strBuff.append(" info");
			}
			strBuff.append("'>");

			for (int j = 0; j < (valueList[i].length); j++) { // last element of valueList is the code used by the link buttons
				if (j < (valueList[i].length - 1)) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");
				}
				else {
					if (sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
						strBuff.append("<td class='text-center'>");

						String objCode = valueList[i][j];
						linkButtonWebControl.setObjCode(objCode);
						linkButtonWebControl.setButton(false);
						linkButtonWebControl.setSessionInfo(sessionInfo);
						strBuff.append("&nbsp;" + linkButtonWebControl.getLinkButtonWebControl() + "&nbsp;");

						strBuff.append("</td>");
					}
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}

	private static String getTableRowById(SessionInfo sessionInfo, String[][] valueList, String rowClass, int selectedObjId, LinkButtonWebControl[] linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");
		for (int i = 0; i < valueList.length; i++) {
			int id = Integer.parseInt(valueList[i][valueList[i].length - 1]);
			strBuff.append("<tr class='" + rowClass);
			if (sessionInfo.isCurrentLinkDataEntry()) {
				if (selectedObjId == id)
					strBuff.append(" info");
			}
			strBuff.append("'>");

			for (int j = 0; j < (valueList[i].length); j++) { // last element of valueList is the id used by the link buttons
				if (j < (valueList[i].length - 1)) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");
				}
				else {
					if (sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
						strBuff.append("<td class='text-center'>");

						int objId = Integer.parseInt(valueList[i][j]);
						// Row i uses the i-th control, so rows and controls line up by position; a
						// shorter array throws ArrayIndexOutOfBoundsException once a row past its
						// end needs an action cell.
						linkButtonWebControl[i].setObjId(objId);
						linkButtonWebControl[i].setButton(false);
						linkButtonWebControl[i].setSessionInfo(sessionInfo);
						strBuff.append("&nbsp;" + linkButtonWebControl[i].getLinkButtonWebControl() + "&nbsp;");

						strBuff.append("</td>");
					}
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}

	private static String getTableRowById(SessionInfo sessionInfo, String[][] valueList, String rowClass, int selectedObjId, List<LinkButtonWebControl> linkButtonWebControlList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");
		for (int i = 0; i < valueList.length; i++) {
			int id = Integer.parseInt(valueList[i][valueList[i].length - 1]);
			strBuff.append("<tr class='" + rowClass);
			if (sessionInfo.isCurrentLinkDataEntry()) {
				if (selectedObjId == id)
					strBuff.append(" info");
			}
			strBuff.append("'>");

			for (int j = 0; j < (valueList[i].length); j++) { // last element of valueList is the id used by the link buttons
				if (j < (valueList[i].length - 1)) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");
				}
				else {
					if (sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
						strBuff.append("<td class='text-center'>");

						int objId = Integer.parseInt(valueList[i][j]);
						// All controls in the list are re-pointed at this row's id and rendered in
						// list order, each between &nbsp; spacers.
						for (LinkButtonWebControl linkButtonWebControl : linkButtonWebControlList) {
							linkButtonWebControl.setSessionInfo(sessionInfo);
							linkButtonWebControl.setObjId(objId);
							linkButtonWebControl.setButton(false);
							strBuff.append("&nbsp;" + linkButtonWebControl.getLinkButtonWebControl() + "&nbsp;");
						}
						strBuff.append("</td>");
					}
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}

	private static String getTableRowByCode(SessionInfo sessionInfo, String[][] valueList, String rowClass, String selectedObjCode, List<LinkButtonWebControl> linkButtonWebControlList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");
		for (int i = 0; i < valueList.length; i++) {
			String code = valueList[i][valueList[i].length - 1];

			strBuff.append("<tr class='" + rowClass);
			if (sessionInfo.isCurrentLinkDataEntry()) {
				if (selectedObjCode.equalsIgnoreCase(code))
					strBuff.append(" info");
			}
			strBuff.append("'>");

			for (int j = 0; j < (valueList[i].length); j++) { // last element of valueList is the code used by the link buttons
				if (j < (valueList[i].length - 1)) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");
				}
				else {
					if (sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
						strBuff.append("<td class='text-center'>");

						String objCode = valueList[i][j];
						// As in the id form, each listed control is set to this row's code and
						// rendered in list order.
						for (LinkButtonWebControl linkButtonWebControl : linkButtonWebControlList) {
							linkButtonWebControl.setSessionInfo(sessionInfo);
							linkButtonWebControl.setObjCode(objCode);
							linkButtonWebControl.setButton(false);
							strBuff.append("&nbsp;" + linkButtonWebControl.getLinkButtonWebControl() + "&nbsp;");
						}
						strBuff.append("</td>");
					}
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}

	private static String getTableRowByCode(SessionInfo sessionInfo, String[][] valueList, String rowClass, String selectedObjCode, LinkButtonWebControl[] linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");
		for (int i = 0; i < valueList.length; i++) {
			String code = valueList[i][valueList[i].length - 1];

			strBuff.append("<tr class='" + rowClass);
			if (sessionInfo.isCurrentLinkDataEntry()) {
				if (selectedObjCode.equalsIgnoreCase(code))
					strBuff.append(" info");
			}
			strBuff.append("'>");

			for (int j = 0; j < (valueList[i].length); j++) { // last element of valueList is the code used by the link buttons
				if (j < (valueList[i].length - 1)) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");
				}
				else {
					if (sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
						strBuff.append("<td class='text-center'>");

						String objCode = valueList[i][j];
						linkButtonWebControl[i].setSessionInfo(sessionInfo);
						linkButtonWebControl[i].setObjCode(objCode);
						linkButtonWebControl[i].setButton(false);
						strBuff.append("&nbsp;" + linkButtonWebControl[i].getLinkButtonWebControl() + "&nbsp;");

						strBuff.append("</td>");
					}
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}

	private static String getTableFooter(String value) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tfoot>");
		strBuff.append("	<tr>");
		strBuff.append(value);
		strBuff.append("	</tr>");
		strBuff.append("</tfoot>");
		return strBuff.toString();
	}

	public static String getPaginationFooter(SessionInfo sessionInfo) {
		Pagination pagination = sessionInfo.getCurrentPagination();
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append("	<div class='col-sm-6'>");
		strBuff.append("		<div aria-live='polite' role='status' class='dataTables_info'>");
		// The status line, built from getPageStatus and the record count, is written only when
		// there is at least one record.
		if (pagination.getRecordList().size() >= 1) {
			strBuff.append("		Showing " + pagination.getPageStatus() + " | " + pagination.getRecordList().size() + " Records");
		}
		strBuff.append("		</div>");
		strBuff.append("	</div>");
		strBuff.append("	<div class='col-sm-6'>");
		strBuff.append("		<div class='dataTables_paginate paging_simple_numbers'>");
		strBuff.append("			<ul class='pagination pagination-sm no-margin pull-right'>");

		// The download link to ./tmp/ plus the CSV file name appears only when a name is set and
		// the current page has records.
		if (!StringUtil.isEmpty(pagination.getCsvFilename()) && pagination.getCurrentPageRecordList().size() >= 1) {
			strBuff.append("			<li class='fa fa-paginate_button'><a href='./tmp/" + pagination.getCsvFilename() + "' target='_blank'><i class='fa fa-download'></i></a></li>");
		}

		// First and previous links appear from page 2 on; next and last links only when there is
		// more than one page and this is not the last. E.g. page 3 of 5 gives links to 1, 2, 4 and
		// 5, while page 5 of 5 gives only the links to 1 and 4.
		if (pagination.getCurrentPage() >= 2) {
			strBuff.append("			<li class='paginate_button'><a href='#' onclick='displayPage(1)'>&laquo;</a></li>");
			strBuff.append("			<li class='paginate_button'><a href='#' onclick='displayPage(" + (pagination.getCurrentPage() - 1) + ")'>&#139;</a></li>");
		}
		if (pagination.getTotalPage() > 1 && pagination.getCurrentPage() != pagination.getTotalPage()) {
			strBuff.append("			<li class='paginate_button'><a href='#' onclick='displayPage(" + (pagination.getCurrentPage() + 1) + ")'>&#155;</a></li>");
			strBuff.append("			<li class='paginate_button'><a href='#' onclick='displayPage(" + pagination.getTotalPage() + ")'>&raquo;</a></li>");
		}
		strBuff.append("			</ul>");
		strBuff.append("		</div>");
		strBuff.append("	</div>");
		strBuff.append("</div>");

		strBuff.append("<script>");
		// When the previous link was the search link, the search box gets focus and its value is
		// cleared and written back, a common way to leave the caret after the existing text.
		if (sessionInfo.getPreviousLink().getCode().equalsIgnoreCase(pagination.getSearchLinkCode())) {
			strBuff.append("document.getElementById('txtSearchValue').focus();");
			strBuff.append("var tmpVal = document.getElementById('txtSearchValue').value;");
			strBuff.append("document.getElementById('txtSearchValue').value = '';");
			strBuff.append("document.getElementById('txtSearchValue').value = tmpVal;");
		}
		strBuff.append("	function paginationSearchRecord() {");
		strBuff.append("		document.getElementById('txtSearchValue').value= '';");
		strBuff.append("		document.getElementById('txtSearchValue').focus();");
		strBuff.append("	}");

		// Shows, clears and focuses the value control at the select's selectedIndex and hides the
		// rest; it relies on the array order matching the option order of cboSearchCriteria.
		strBuff.append("	function paginationresetMultiSearchCriteria(searchCriteriaList) {");
		strBuff.append("		var selectedIndex = document.getElementById('cboSearchCriteria').selectedIndex;");
		strBuff.append("		for(i=0; i<searchCriteriaList.length; i++) {");
		strBuff.append("			if(i==selectedIndex) {");
		strBuff.append("				document.getElementById('multiSearchValue' + searchCriteriaList[i]).style.display = 'block';");
		strBuff.append("				document.getElementById('multiSearchValue' + searchCriteriaList[i]).value= '';");
		strBuff.append("				document.getElementById('multiSearchValue' + searchCriteriaList[i]).focus();");
		strBuff.append("			}");
		strBuff.append("			else {");
		strBuff.append("				document.getElementById('multiSearchValue' + searchCriteriaList[i]).style.display = 'none';");
		strBuff.append("			}");
		strBuff.append("		}");
		strBuff.append("	}");

		strBuff.append("	function paginationSearchRecord() {");
		// Runs openLink with the pagination's search link code; the header controls call this on
		// change.
		strBuff.append("		openLink('" + pagination.getSearchLinkCode() + "')");
		strBuff.append("	}");

		strBuff.append("</script>");
		return strBuff.toString();
	}

	/**
	 * Returns an update button then a delete button, each added only when the session has that
	 * link and the current user holds its code; an empty image source falls back to a pencil or
	 * remove glyph icon. With neither right the list is empty, and the table renderers then write
	 * an empty action cell.
	 */
	public static List<LinkButtonWebControl> getTableLinkButtonList(SessionInfo sessionInfo) {
		List<LinkButtonWebControl> linkButtonList = new ArrayList<LinkButtonWebControl>();

		LinkDTO updateLink = sessionInfo.getUpdateLink();
		LinkDTO deleteSubmitLink = sessionInfo.getDeleteSubmitLink();

		if (updateLink != null && sessionInfo.isCurrentUserHasLink(updateLink.getCode())) {
			linkButtonList.add(new LinkButtonWebControl(sessionInfo, "", StringUtil.isEmpty(updateLink.getImgSource()) ? "glyphicon glyphicon-pencil" : updateLink.getImgSource(), updateLink));
		}
		if (deleteSubmitLink != null && sessionInfo.isCurrentUserHasLink(deleteSubmitLink.getCode())) {
			linkButtonList.add(new LinkButtonWebControl(sessionInfo, "", StringUtil.isEmpty(deleteSubmitLink.getImgSource()) ? "glyphicon glyphicon-remove" : deleteSubmitLink.getImgSource(), deleteSubmitLink));
		}

		return linkButtonList;
	}

	/**
	 * Returns the attribute word selected when the two ints are equal, otherwise an empty string
	 * to splice into an option tag.
	 */
	public static String getCboSelected(int val1, int val2) {
		String result = "";
		if (val1 == val2)
			result = "selected";
		return result;
	}

	/**
	 * Case-insensitive; val1 must be non-null because it is the receiver of equalsIgnoreCase.
	 */
	public static String getCboSelected(String val1, String val2) {
		if (val1.equalsIgnoreCase(val2))
			return "selected";
		return "";
	}

	public static String getCboSelected(boolean val) {
		if (val)
			return "selected";
		return "";
	}

	/**
	 * Text for a checkbox's checked attribute, or empty when not selected.
	 */
	public static String getChkSelected(boolean isSelected) {
		if (isSelected)
			return "checked = 'checked'";
		return "";
	}

	public static String getActive(boolean val) {
		if (val)
			return "active";
		return "";
	}

	public static String displayChk(boolean isSelected) {
		if (isSelected)
			return "<font>&#10004;</font>";
		return "<font>&#10008;</font>";
	}

	/**
	 * Reads name.length(), so name must be non-null; the part taken by StringUtil.getLeft(name, 1)
	 * is upper-cased and placed between the prefix and the rest.
	 */
	public static String getControlName(String prefix, String name) {
		return prefix + StringUtil.getLeft(name, 1).toUpperCase() + StringUtil.getRight(name, (name.length() - 1));
	}

	public static String getRBSelected(boolean isSelected) {
		if (isSelected)
			return "checked";
		return "";
	}

	/**
	 * Returns a CSS display value: block when the two strings match ignoring case, none otherwise,
	 * e.g. to show only the form element tied to the chosen option.
	 */
	public static String getFormElementDisplayStatus(String val1, String val2) {
		if (val1.equalsIgnoreCase(val2))
			return "block";
		return "none";
	}

	/**
	 * An empty value yields &nbsp; so the generated element still has content.
	 */
	public static String getHTMLDisplayText(String str) {
		if (StringUtil.isEmpty(str))
			return "&nbsp;";
		return str;
	}

	public static boolean isValidSelection(int selectedValue, List<Object> selectionList) { // return true if selectedvalue exists in selectionlist
		boolean isValid = false;

		// A null or empty list, or a selected value of 0, gives false without any reflection.
		if (selectionList == null || selectionList.isEmpty() || selectedValue == 0)
			return isValid;

		for (Object obj : selectionList) {
			try {
				// getId is found by reflection on each object's runtime class, and its result is
				// turned to text and parsed, so any class whose getId returns an integer-valued
				// object works. A reflection failure for one object is printed and the loop goes
				// on to the next; a non-numeric id throws NumberFormatException, which is not
				// caught here.
				Class cls = Class.forName(obj.getClass().getName());
				Method method = cls.getMethod("getId", null);
				int val = Integer.parseInt(method.invoke(obj, null).toString());
				if (val == selectedValue) {
					isValid = true;
					break;
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return isValid;
	}

	public static String encodeRegHTML(String str) {// remove script
		str = str.replaceAll("/SCRIPT", "");
		str = str.replaceAll("SCRIPT", "");
		// & is replaced before the other characters so the entities they produce are not escaped
		// again; e.g. a<b gives a&lt;b, not a&amp;lt;b.
		str = str.replace("&", "&amp;");
		str = str.replace("<", "&lt;");
		str = str.replace(">", "&gt;");
		str = str.replace("\"", "&quot;");
		str = str.replace("'", "&#39;");
		// Newlines become <br> after < and > are escaped, so the inserted tag stays markup; str
		// must be non-null.
		str = str.replaceAll("\n", "<br>");
		return str;
	}

	public static String encodeInnerHTML(String str) {// remove script with pre tag
		str = str.replaceAll("/script", "");
		str = str.replaceAll("script", "");

		String cleanStr = "";
		for (int i = 0; i < str.length(); i++) {
			cleanStr += cleanCh(str.charAt(i));
		}
		// Each character is mapped through cleanCh, and the result is wrapped in an entity-encoded
		// pre element with class standard, so the markup reads as that pre element only once the
		// entities are decoded.
		return "&#60;pre class=&#92;&#34;standard&#92;&#34;&#62;" + cleanStr + "&#60;&#47;pre&#62;";
	}

	/**
	 * Characters other than the listed ones pass through unchanged; \r is dropped, \n becomes a
	 * raw <br>, and quotes become the references for a backslash followed by the quote.
	 */
	private static String cleanCh(Character ch) {
		String replacedCh = ch.toString();
		if (ch == '\n')
			replacedCh = "<br>";
		else if (ch == '\r')
			replacedCh = "";
		else if (ch == '"')
			replacedCh = "&#92;&#34;";
		else if (ch == '\'')
			replacedCh = "&#92;&#39;";
		else if (ch == '(')
			replacedCh = "&#40;";
		else if (ch == ')')
			replacedCh = "&#41;";
		else if (ch == '/')
			replacedCh = "&#47;";
		else if (ch == '<')
			replacedCh = "&#60;";
		else if (ch == '>')
			replacedCh = "&#62;";

		return replacedCh;
	}

	public static boolean isValidEmail(String emailAddress) {
		boolean isValid = false;
		// matches() requires the whole address to fit the pattern, not just a part of it; a null
		// address throws from pattern.matcher.
		Pattern pattern = Pattern.compile("[.[a-zA-Z0-9_-]+]+@[a-zA-Z0-9_-]+[.[a-zA-Z-]+]+");
		Matcher matcher = pattern.matcher(emailAddress);
		if (matcher.matches())
			isValid = true;
		return isValid;
	}

	public static String getFooter(String footer) {
		try {
			// Prefixes the current timestamp and this host's IP address; if the host lookup fails
			// the prefix is skipped and only the given text is wrapped.
			footer = DateTimeUtil.getCurrentTimestamp() + "&nbsp;|&nbsp;" + InetAddress.getLocalHost().getHostAddress() + "&nbsp;|&nbsp;" + footer;
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		footer = "<font size='1px'><i><b>" + footer + "</b></i></font>";

		return footer;
	}

	public static String getFooter(String footer, String timestamp, String remarks) {
		try {
			footer = timestamp + "&nbsp;|&nbsp;" + InetAddress.getLocalHost().getHostAddress() + "&nbsp;|&nbsp;" + footer;
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		// Remarks are appended after a plain pipe separator only when not empty.
		if (!StringUtil.isEmpty(remarks))
			footer += " | " + remarks;

		footer = "<font size='1px'><i><b>" + footer + "</b></i></font>";

		return footer;
	}

	public static boolean isLocal() {// if running in localmachine the ip should start with number 192
		boolean isLocal = true;
		try {
			if (!StringUtil.getLeft(InetAddress.getLocalHost().getHostAddress(), 3).equalsIgnoreCase("192"))
				isLocal = false;
		} catch (UnknownHostException e) {
			e.printStackTrace();
			isLocal = false;
		}
		return isLocal;
	}

	public static void main(String[] args) {
		// Prints isLocal for a quick check from the command line.
		System.out.println(isLocal());
	}
}
