/*
 * Drives a paged list module end to end through ServletMocks, with all state kept in the session
 * map that the mocks and SessionInfo share. Before each test, three links are registered in the
 * session and the user holds two of them. Posting T001 then runs ListRecordAction, so a Pagination
 * of 25 records is current. The tests post the paging codes, render tables and controls through
 * WebUtil and the web-control classes, and switch to the home link G001 to see display output.
 * Order matters in setup: the links must exist before T001 is posted.
 */
package com.drabezo;

import static org.junit.Assert.*;

import com.drabezo.dto.LinkDTO;
import com.drabezo.dto.TableSubHeaderDTO;
import com.drabezo.util.WebUtil;
import com.drabezo.webcontrol.CheckBoxWebControl;
import com.drabezo.webcontrol.ComboBoxWebControl;
import com.drabezo.webcontrol.FileWebControl;
import com.drabezo.webcontrol.LinkButtonWebControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Plays a module built on the framework: a list link (T001) whose action stores 25 records for
 * paging, with its update (T002) and delete-submit (T003) links, run through MainController.
 */
public class ListModuleTest {

	/**
	 * Session key under which the list action stores its paged records; the last test passes the
	 * same key to replaceObjById to reach that Pagination.
	 */
	public static final String SESSION_PAGINATION_RECORD_LIST = "SESSION_PAGINATION_RECORD_LIST";

	// The module's list action, as the code generator's List...Action does it
	public static class ListRecordAction extends ActionBase {
		private static final long serialVersionUID = 1L;

		/**
		 * Runs when link T001 is posted, because addLink names this class for that code. The T002
		 * and T003 codes handed to setTransitionLink are the ones the table test later finds as
		 * row buttons.
		 */
		@Override
		protected void executeLogic() {
			sessionInfo.setTransitionLink(new String[] { "", "T002" }, new String[] { "", "", "T003" }, new String[] { "", "", "" }, "T001", "");
			List<DTOBase> records = new ArrayList<DTOBase>();
			// Builds ids 1 to 25 with codes R1 to R25, so a test can predict which record starts
			// any page.
			for (int i = 1; i <= 25; i++) {
				DTOBase record = new DTOBase();
				record.setId(i);
				record.setCode("R" + i);
				record.setDisplayText("Record " + i);
				records.add(record);
			}
			// Wraps the list in the current Pagination. The assertions below read pages of 10, 10
			// and 5, so the default is ten records per page.
			setSessionOnPagination(SESSION_PAGINATION_RECORD_LIST, records);
		}
	}

	private ServletMocks web;
	private SessionInfo sessionInfo;

	/**
	 * Adds the link to the session's full link list, and to the current user's own list only when
	 * isHeldByUser is true. Only T001 runs ListRecordAction; every other code runs a plain
	 * ActionBase.
	 */
	private LinkDTO addLink(String code, String label, boolean isHeldByUser) {
		LinkDTO link = new LinkDTO();
		link.setCode(code);
		link.setLabel(label);
		link.setClassForName(code.equals("T001") ? ListRecordAction.class.getName() : "com.drabezo.ActionBase");
		sessionInfo.getLinkList().add(link);
		if (isHeldByUser) {
			sessionInfo.getCurrentUser().getUserLinkList().add(link);
		}
		return link;
	}

	@Before
	public void openList() throws Exception {
		web = new ServletMocks();
		// The empty first post makes MainController create the guest SessionInfo, which the links
		// below are added to.
		sessionInfo = web.post();
		addLink("T001", "Records", true);
		addLink("T002", "Update Record", true);
		addLink("T003", "Delete Record", false);
		// T001 has to be registered before this post, or the session would not know the code.
		web.post("txtSelectedLink", "T001");
	}

	@Test
	public void pagesThroughTheListAndComesBackToIt() throws Exception {
		// Page 1 of 25 records at ten per page holds records 1 to 10.
		assertEquals(10, sessionInfo.getCurrentPagination().getCurrentPageRecordList().size());
		// Code 9904 with txtPageNum jumps to page 3, which starts at record (3 - 1) * 10 + 1 = 21
		// and holds only 25 - 20 = 5 records.
		web.post("txtSelectedLink", "9904", "txtPageNum", "3");
		List<DTOBase> page = sessionInfo.getCurrentPagination().getCurrentPageRecordList();
		assertEquals(5, page.size());
		assertEquals("R21", page.get(0).getCode());
		assertTrue(WebUtil.getPaginationFooter(sessionInfo).contains("Page&nbsp;3&nbsp;of&nbsp;3"));
		// Paging codes leave the current link on T001, so the list page stays shown.
		assertEquals("T001", sessionInfo.getCurrentLink().getCode());
	}

	@Test
	public void resizesAndShowsNothingPastTheLastPage() throws Exception {
		// Code 9903 with cboRecordPerPage sets 25 records per page, so all records fit on one
		// page, and the header's select marks 25 as chosen.
		web.post("txtSelectedLink", "9903", "cboRecordPerPage", "25");
		assertEquals(1, sessionInfo.getCurrentPagination().getTotalPage());
		assertEquals(25, sessionInfo.getCurrentPagination().getCurrentPageRecordList().size());
		assertTrue(WebUtil.getPaginationHeaderRecordPerPage(sessionInfo).contains("<option selected \tvalue = '25'>"));
		assertEquals("T001", sessionInfo.getCurrentLink().getCode());

		// A page number past the end is kept as posted: the page list is empty and the footer
		// reads 9 of 1 instead of clamping the number.
		web.post("txtSelectedLink", "9904", "txtPageNum", "9");
		assertTrue(sessionInfo.getCurrentPagination().getCurrentPageRecordList().isEmpty());
		assertTrue(WebUtil.getPaginationFooter(sessionInfo).contains("Page&nbsp;9&nbsp;of&nbsp;1"));
	}

	@Test
	public void tableRowsGetButtonsOnlyForLinksTheUserHolds() throws Exception {
		// Each row is a display text followed by its code, and the code is what a row button
		// passes to openLink.
		String[][] rows = { { "Record 1", "R1" }, { "Record 2", "R2" } };
		// T003 is registered but not held by the user, so no row shows its button.
		String table = WebUtil.getTableByCode(sessionInfo, "data-entry", "display", new String[] { "Name", "" }, rows, "row", "R2");
		assertTrue(table.contains("<table class='data-entry'>"));
		assertTrue(table.contains("<tr class='row info'>"));
		assertTrue(table.contains("openLink('T002', 'R1')"));
		assertFalse(table.contains("T003"));

		// Once the user holds T003, the same call adds its button, shown here on row R2.
		sessionInfo.getCurrentUser().getUserLinkList().add(sessionInfo.getLinkByCode("T003"));
		assertTrue(WebUtil.getTableByCode(sessionInfo, "data-entry", "display", new String[] { "Name", "" }, rows, "row", "R2").contains("openLink('T003', 'R2')"));

		// the sub-header row puts its names under the column at its position
		TableSubHeaderDTO subHeader = new TableSubHeaderDTO();
		// Column position 1 places Min and Max in the Range column's cell; columns without a
		// sub-header get an empty cell.
		subHeader.setColumnPosition(1);
		subHeader.setColumnNameList(new String[] { "Min", "Max" });
		// This overload takes the sub-header list and an explicit LinkButtonWebControl for the row
		// buttons.
		String withSubHeader = WebUtil.getTableByCode(sessionInfo, "data-entry", "display", new String[] { "Name", "Range", "" }, Arrays.asList(subHeader), new String[][] { { "A", "1-2", "R1" } }, "row", "", new LinkButtonWebControl(sessionInfo, "Edit", "icon", sessionInfo.getLinkByCode("T002")));
		assertTrue(withSubHeader.contains("<th>Name</th>	<th>Range</th>	<th></th>	</tr>	<tr>	<th>	</th>	<th>MinMax	</th>	<th>	</th>	</tr>"));
		// two sub-header entries share one row of one cell per column
		TableSubHeaderDTO nameSubHeader = new TableSubHeaderDTO();
		nameSubHeader.setColumnPosition(0);
		nameSubHeader.setColumnNameList(new String[] { "Last" });
		String twoSubHeaders = WebUtil.getTableByCode(sessionInfo, "data-entry", "display", new String[] { "Name", "Range", "" }, Arrays.asList(nameSubHeader, subHeader), new String[][] { { "A", "1-2", "R1" } }, "row", "", new LinkButtonWebControl(sessionInfo, "Edit", "icon", sessionInfo.getLinkByCode("T002")));
		assertTrue(twoSubHeaders.contains("</tr>	<tr>	<th>Last	</th>	<th>MinMax	</th>	<th>	</th>	</tr>"));
		// The button's title is the T002 link's label, while its icon class and text come from the
		// control.
		assertTrue(withSubHeader.contains("<a href='#' title='Update Record' onclick=\"openLink('T002', 'R1')\"><i class='icon'></i>Edit</a>"));

		// With the home link G001 current, an empty row set gives an empty string and rows carry
		// no openLink buttons.
		web.post("txtSelectedLink", "G001");
		assertEquals("", WebUtil.getTableByCode(sessionInfo, "data-entry", "display", new String[] { "Name", "" }, new String[0][0], "row", ""));
		assertFalse(WebUtil.getTableByCode(sessionInfo, "data-entry", "display", new String[] { "Name", "" }, rows, "row", "R2").contains("openLink"));
	}

	@Test
	public void controlsRenderInputsOnDataEntryAndMarksOnDisplay() throws Exception {
		// The controls are fed the full record list, not just the current page.
		List<DTOBase> records = sessionInfo.getCurrentPagination().getRecordList();
		// Records 1 and 2 are offered and record 2 is selected. Names are chk plus the record id,
		// and only the selected one gets the checked attribute.
		String checkBoxes = new CheckBoxWebControl().getCheckBoxWebControl(sessionInfo, "col", "Pick", true, "Record", records.subList(0, 2), records.subList(1, 2), "");
		assertTrue(checkBoxes.contains("id='chk1' \tname='chk1'  >"));
		assertTrue(checkBoxes.contains("name='chk2'  checked = 'checked'>"));
		// For string values the value itself forms the name, and selection ignores case: "blue"
		// checks Blue.
		String values = new CheckBoxWebControl().getCheckBoxWebControl(sessionInfo, "col", "Color", false, "Color", new String[] { "Red", "Blue" }, new String[] { "blue" }, "");
		assertTrue(values.contains("name='chkBlue'  checked = 'checked'>"));
		// A quote inside a value is written as &#39; in the name attribute.
		assertTrue(new CheckBoxWebControl().getCheckBoxWebControl(sessionInfo, "col", "Name", false, "Name", new String[] { "O'Neil" }, null, "").contains("name='chkO&#39;Neil'"));
		ComboBoxWebControl combo = new ComboBoxWebControl();
		// The string call that follows on the same instance lists only its own values, so nothing
		// carries over from this records call.
		combo.getComboBoxWebControl("col", "Pick", "Record", records, records.get(0), "", "", "");
		String strings = combo.getComboBoxWebControl("col", "Name", "Name", new String[] { "O'Neil" }, "", "", "", "");
		assertTrue(strings.contains("value = 'O&#39;Neil'>O&#39;Neil"));
		assertFalse(strings.contains("Record 1"));
		// A file input's id is fi plus the field name.
		assertTrue(new FileWebControl().getFileWebControl(sessionInfo, "col", "lbl", "Photo", "Photo", null, "").contains("type = 'file' \tid = 'fiPhoto'"));

		// Under G001 the same calls render display output: one mark entity for unselected items
		// and another for selected ones, no inputs, and an empty div for the file control.
		web.post("txtSelectedLink", "G001");
		checkBoxes = new CheckBoxWebControl().getCheckBoxWebControl(sessionInfo, "col", "Pick", true, "Record", records.subList(0, 2), records.subList(1, 2), "");
		assertFalse(checkBoxes.contains("<input"));
		assertTrue(checkBoxes.contains("&#10008;\t&nbsp;Record 1") && checkBoxes.contains("&#10004;\t&nbsp;Record 2"));
		values = new CheckBoxWebControl().getCheckBoxWebControl(sessionInfo, "col", "Color", false, "Color", new String[] { "Red", "Blue" }, new String[] { "blue" }, "");
		assertTrue(values.contains("&#10008;&nbsp;Red") && values.contains("&#10004;&nbsp;Blue"));
		assertEquals("<div class = 'col'></div>", new FileWebControl().getFileWebControl(sessionInfo, "col", "lbl", "Photo", "Photo", null, ""));
	}

	@Test
	public void replacesARecordByIdInThePageAndTheSessionList() throws Exception {
		// Running executeAction first ties the action to this request, response and session before
		// replaceObjById is called.
		ActionBase action = new ActionBase();
		action.executeAction(web.request, web.response, sessionInfo);
		// A separate copy of the records goes under SESSION_RECORD_LIST, so the two lists are
		// distinct objects and each has to be updated on its own.
		web.sessionAttrs.put("SESSION_RECORD_LIST", new ArrayList<DTOBase>(sessionInfo.getCurrentPagination().getRecordList()));
		DTOBase edited = new DTOBase();
		edited.setId(2);
		web.sessionAttrs.put("SESSION_RECORD", edited);
		// Record id 2 sits at index 1 in both lists, and the edited object must replace it there
		// by identity.
		action.replaceObjById(SESSION_PAGINATION_RECORD_LIST, "SESSION_RECORD_LIST", "SESSION_RECORD");
		assertSame(edited, sessionInfo.getCurrentPagination().getRecordList().get(1));
		assertSame(edited, ((List<?>) web.sessionAttrs.get("SESSION_RECORD_LIST")).get(1));
	}
}
