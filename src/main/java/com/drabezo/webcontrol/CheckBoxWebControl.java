/*
 * Renders a group of HTML checkboxes inside a grid-class div, under a form-group label. The
 * options come either from a DTO list, matched against a selected DTO list by id, or from string
 * arrays, matched ignoring case. The parameterised overloads store their arguments on this
 * instance and on WebControlBase, then call the no-argument renderer, which reads only that stored
 * state. Fields persist across calls. The session's isCurrentLinkDataEntry decides whether real
 * inputs or plain check and cross marks are emitted.
 */
package com.drabezo.webcontrol;

import com.drabezo.DTOBase;
import com.drabezo.SessionInfo;
import com.drabezo.WebControlBase;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.WebUtil;

import java.util.List;

public class CheckBoxWebControl extends WebControlBase {
	private static final long serialVersionUID = 1L;

	public static final String WEB_CONTROL_TYPE_CHECK_BOX = "CHECK BOX";

	/**
	 * Defaults to true. When true, each option is wrapped only in a label with class
	 * checkbox-inline. Otherwise a div with class checkbox wraps a plain label.
	 */
	private boolean isInline;

	/**
	 * While selectionObjList is non-null it wins over the string arrays, which the renderer reads
	 * only when it is null.
	 */
	private List<DTOBase> selectionObjList;
	private List<DTOBase> selectedObjList;
	private String[] selectionValueList;
	private String[] selectedValueList;

	public CheckBoxWebControl() {
		super.setWebControlType(WEB_CONTROL_TYPE_CHECK_BOX);

		this.isInline = true;

		this.selectionObjList = null;
		this.selectedObjList = null;
		this.selectionValueList = null;
		this.selectedValueList = null;
	}

	public String getPrefix() {
		return "chk";
	}

	/**
	 * Leaves the string arrays as they were. If selectionObjList is passed as null, rendering
	 * falls back to whatever selectionValueList and selectedValueList this instance already holds.
	 */
	public String getCheckBoxWebControl(SessionInfo sessionInfo,
			String gridClass, String label, boolean isInline, String name,
			List<DTOBase> selectionObjList, List<DTOBase> selectedObjList,
			String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);

		super.setLabel(label);

		this.isInline = isInline;

		super.setName(name);

		this.selectionObjList = selectionObjList;
		this.selectedObjList = selectedObjList;

		super.setWebControlSettings(webControlSettings);

		return getCheckBoxWebControl();
	}

	/**
	 * Fills in the string-based fields and renders. It clears selectionObjList, so a DTO list set
	 * earlier on this instance does not take precedence.
	 */
	public String getCheckBoxWebControl(SessionInfo sessionInfo,
			String gridClass, String label, boolean isInline, String name,
			String[] selectionValueList, String[] selectedValueList,
			String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);

		super.setLabel(label);

		this.isInline = isInline;

		super.setName(name);

		this.selectionObjList = null;
		this.selectionValueList = selectionValueList;
		this.selectedValueList = selectedValueList;

		super.setWebControlSettings(webControlSettings);

		return getCheckBoxWebControl();
	}

	/**
	 * Every option calls getSessionInfo().isCurrentLinkDataEntry(), so a session must be set
	 * before rendering a non-empty option list.
	 */
	public String getCheckBoxWebControl() {
		StringBuffer strBuff = new StringBuffer();

		strBuff.append("<div id='div" + super.getName() + "' class='"
				+ super.getGridClass() + "'>");

		strBuff.append("\t<div class='form-group' >");
		strBuff.append("\t\t<label>" + super.getLabel() + ": &nbsp;</label>");

		if (this.selectionObjList != null)
			for (DTOBase dto : selectionObjList) {
				// An option counts as selected when DTOUtil.getObjById finds an entry in
				// selectedObjList with the same id as this option.
				boolean isSelected = (DTOUtil.getObjById(this.selectedObjList,
						dto.getId()) != null);

				if (this.isInline)
					strBuff.append("<label class='checkbox-inline'>");
				else {
					strBuff.append("<div class='checkbox'>");
					strBuff.append("\t<label>");
				}

				// Only the data-entry view emits inputs. Otherwise a check mark (&#10004;) or a
				// cross (&#10008;) shows whether the option is selected.
				if (super.getSessionInfo().isCurrentLinkDataEntry()) {
					strBuff.append("\t<input type='checkbox' ");
					// The id and name are the prefix plus the DTO id, so id 7 gives "chk7". Each
					// checked box is therefore submitted under its own name.
					strBuff.append("\tid='" + getPrefix() + dto.getId() + "' ");
					strBuff.append("\tname='" + getPrefix() + dto.getId() + "' ");
					// The raw settings string goes into every input tag, so any attributes it
					// holds apply to each checkbox alike.
					strBuff.append(getWebControlSettings() + " ");
					// WebUtil.getChkSelected turns isSelected into the text that ends the input
					// tag before its closing bracket.
					strBuff.append(WebUtil.getChkSelected(isSelected) + ">");
					strBuff.append("\t&nbsp;" + WebUtil.encodeRegHTML(dto.getDisplayText())
							+ "&nbsp;&nbsp;");
				} else {
					if (isSelected)
						strBuff.append("&#10004;");
					else
						strBuff.append("&#10008;");

					strBuff.append("\t&nbsp;" + WebUtil.encodeRegHTML(dto.getDisplayText())
							+ "&nbsp;&nbsp;");
				}

				if (this.isInline)
					strBuff.append("\t</label>");
				else {
					strBuff.append("\t</label>");
					strBuff.append("</div>");
				}
			}
		else
			for (int i = 0; i < selectionValueList.length; i++) {
				// An option is selected when any entry of selectedValueList equals it ignoring
				// case, so "red" selects "Red". The loop stops at the first match. A null
				// selectedValueList leaves every option unselected.
				boolean isSelected = false;

				if (selectedValueList != null)
					for (int j = 0; j < selectedValueList.length; j++)
						if (selectedValueList[j]
								.equalsIgnoreCase(selectionValueList[i])) {
							isSelected = true;
							break;
						}

				if (this.isInline)
					strBuff.append("<label class='checkbox-inline'>");
				else {
					strBuff.append("<div class='checkbox'>");
					strBuff.append("\t<label>");
				}

				if (super.getSessionInfo().isCurrentLinkDataEntry()) {
					strBuff.append("\t<input type='checkbox' ");
					// The value forms the id and name, for example "Red" gives "chkRed". It is
					// HTML-encoded there as in the visible text.
					strBuff.append("\tid='" + getPrefix() + WebUtil.encodeRegHTML(selectionValueList[i])
							+ "' ");
					strBuff.append("\tname='" + getPrefix() + WebUtil.encodeRegHTML(selectionValueList[i])
							+ "' ");
					strBuff.append(getWebControlSettings() + " ");
					strBuff.append(WebUtil.getChkSelected(isSelected) + ">");
					strBuff.append("\t&nbsp;" + WebUtil.encodeRegHTML(selectionValueList[i]) + "&nbsp;&nbsp;");
				} else {
					if (isSelected)
						strBuff.append("&#10004;");
					else
						strBuff.append("&#10008;");

					strBuff.append("&nbsp;" + WebUtil.encodeRegHTML(selectionValueList[i])
							+ "&nbsp;&nbsp;");
				}

				if (this.isInline)
					strBuff.append("\t</label>");
				else {
					strBuff.append("\t</label>");
					strBuff.append("</div>");
				}
			}

		// Closes the form-group div and then the outer grid div opened at the top, so the
		// fragment's tags balance whichever branch ran.
		strBuff.append("\t</div>");
		strBuff.append("</div>");

		return strBuff.toString();
	}

	public List<DTOBase> getSelectionObjList() {
		return selectionObjList;
	}

	public void setSelectionObjList(List<DTOBase> selectionObjList) {
		this.selectionObjList = selectionObjList;
	}

	public List<DTOBase> getSelectedObjList() {
		return selectedObjList;
	}

	public void setSelectedObjList(List<DTOBase> selectedObjList) {
		this.selectedObjList = selectedObjList;
	}

	public String[] getSelectionValueList() {
		return selectionValueList;
	}

	public void setSelectionValueList(String[] selectionValueList) {
		this.selectionValueList = selectionValueList;
	}

	public String[] getSelectedValueList() {
		return selectedValueList;
	}

	public void setSelectedValueList(String[] selectedValueList) {
		this.selectedValueList = selectedValueList;
	}
}
