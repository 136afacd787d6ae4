/*
 * Renders a labelled dropdown, or a read-only display of its current choice. Options come either
 * from a DTO list, with obj as the current item matched by code, or from a string array, with
 * selectedValue matched ignoring case. Each overload writes its arguments into this instance and
 * WebControlBase, then calls the no-argument renderer. Overloads that skip a setter reuse whatever
 * value the instance already holds. A session that is present and not on a data-entry link gives
 * the read-only output. A null session, as set by the overloads without a session parameter,
 * always gives the select element.
 */
package com.drabezo.webcontrol;

import com.drabezo.DTOBase;
import com.drabezo.SessionInfo;
import com.drabezo.WebControlBase;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

import java.util.List;

public class ComboBoxWebControl extends WebControlBase {
	private static final long serialVersionUID = 1L;

	public static final String WEB_CONTROL_TYPE_COMBO_BOX = "COMBO BOX";

	/**
	 * A non-null objList selects DTO mode. In that mode obj must be non-null, because the
	 * read-only view reads its display text and the select compares each option's code with it.
	 */
	private List<DTOBase> objList;
	private DTOBase obj;
	private String[] valueList;
	private String selectedValue;
	private String header;
	private String headerValue;

	public ComboBoxWebControl() {
		super.setWebControlType(WEB_CONTROL_TYPE_COMBO_BOX);

		this.objList = null;
		this.obj = null;
		this.valueList = null;
		// The empty defaults mean that, until set, no header option is rendered and no value is
		// preselected.
		this.selectedValue = "";
		this.header = "";
		this.headerValue = "";
	}

	public String getPrefix() {
		return "cbo";
	}

	/**
	 * Sets neither the visible-for-data-entry-only flag nor valueList. A flag set by an earlier
	 * call on this instance still applies.
	 */
	public String getComboBoxWebControl(SessionInfo sessionInfo,
			String gridClass, String label, String name,
			List<DTOBase> objList, DTOBase obj, String header,
			String headerValue, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);

		super.setLabel(label);
		super.setName(name);

		this.objList = objList;
		this.obj = obj;
		this.header = header;
		this.headerValue = headerValue;

		super.setWebControlSettings(webControlSettings);

		return getComboBoxWebControl();
	}

	public String getComboBoxWebControl(SessionInfo sessionInfo, String gridClass,
			boolean isVisibleForDataEntryOnly, String label, String name,
			List<DTOBase> objList, DTOBase obj, String header,
			String headerValue, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);

		super.setVisibleForDataEntryOnly(isVisibleForDataEntryOnly);

		super.setLabel(label);
		super.setName(name);

		this.objList = objList;
		this.obj = obj;
		this.header = header;
		this.headerValue = headerValue;

		super.setWebControlSettings(webControlSettings);

		return getComboBoxWebControl();
	}

	/**
	 * Stores a null session, so the renderer always takes the select branch and always emits the
	 * wrapper div when the grid class is non-empty.
	 */
	public String getComboBoxWebControl(String gridClass, String label,
			String name, List<DTOBase> objList, DTOBase obj,
			String header, String headerValue, String webControlSettings) {
		super.setSessionInfo(null);
		super.setGridClass(gridClass);

		super.setLabel(label);
		super.setName(name);

		this.objList = objList;
		this.obj = obj;
		this.header = header;
		this.headerValue = headerValue;

		super.setWebControlSettings(webControlSettings);

		return getComboBoxWebControl();
	}

	/**
	 * Clearing objList makes the renderer use valueList even if a DTO list was stored earlier.
	 */
	public String getComboBoxWebControl(SessionInfo sessionInfo,
			String gridClass, String label, String name,
			String[] valueList, String selectedValue, String header,
			String headerValue, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		
		super.setLabel(label);
		super.setName(name);
		
		this.objList = null;
		this.valueList = valueList;
		this.selectedValue = selectedValue;
		this.header = header;
		this.headerValue = headerValue;

		super.setWebControlSettings(webControlSettings);

		return getComboBoxWebControl();
	}

	public String getComboBoxWebControl(SessionInfo sessionInfo, String gridClass,
			boolean isVisibleForDataEntryOnly, String label, String name,
			String[] valueList, String selectedValue, String header,
			String headerValue, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);

		super.setVisibleForDataEntryOnly(isVisibleForDataEntryOnly);
		
		super.setLabel(label);
		super.setName(name);
		
		this.objList = null;
		this.valueList = valueList;
		this.selectedValue = selectedValue;
		this.header = header;
		this.headerValue = headerValue;

		super.setWebControlSettings(webControlSettings);

		return getComboBoxWebControl();
	}

	public String getComboBoxWebControl(String gridClass, String label,
			String name, String[] valueList, String selectedValue,
			String header, String headerValue, String webControlSettings) {
		super.setSessionInfo(null);
		super.setGridClass(gridClass);

		super.setLabel(label);
		super.setName(name);
		
		this.objList = null;
		this.valueList = valueList;
		this.selectedValue = selectedValue;
		this.header = header;
		this.headerValue = headerValue;

		super.setWebControlSettings(webControlSettings);

		return getComboBoxWebControl();
	}

	/**
	 * Sets neither the grid class nor the label, so the grid class and label already on the
	 * instance are reused.
	 */
	public String getComboBoxWebControl(SessionInfo sessionInfo, String name,
			String[] valueList, String selectedValue, String header,
			String headerValue, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setName(name);

		this.objList = null;
		this.valueList = valueList;
		this.selectedValue = selectedValue;
		this.header = header;
		this.headerValue = headerValue;

		super.setWebControlSettings(webControlSettings);

		return getComboBoxWebControl();
	}

	public String getComboBoxWebControl() {
		StringBuffer strBuff = new StringBuffer();

		// The wrapper div is skipped only in read-only mode with visible-for-data-entry-only set,
		// or when the grid class is empty. The closing check below repeats the same conditions so
		// the div always balances.
		if (!super.getGridClass().equalsIgnoreCase("")) {
			if (getSessionInfo() != null && !getSessionInfo().isCurrentLinkDataEntry()) {
				if (!super.isVisibleForDataEntryOnly())
					strBuff.append("<div id='div" + super.getName()
							+ "' class='" + super.getGridClass() + "'>");
			} else
				strBuff.append("<div id='div" + super.getName()
						+ "' class='" + super.getGridClass() + "'>");
		}

		// With visible-for-data-entry-only set, read-only mode emits nothing at all, since the
		// label, the value and the wrapper div are all suppressed.
		if (getSessionInfo() != null && !getSessionInfo().isCurrentLinkDataEntry()) {
			if (!super.getLabel().equalsIgnoreCase("")
					&& !super.isVisibleForDataEntryOnly())
				strBuff.append(getActionLabel());
	
			if (!super.isVisibleForDataEntryOnly()) {
				strBuff.append("<label><b>");
	
				// In read-only mode, DTO mode shows obj's display text HTML-encoded. Value mode
				// passes selectedValue through WebUtil.getHTMLDisplayText.
				if (this.objList != null)
					strBuff.append(WebUtil.encodeRegHTML(obj.getDisplayText()));
				else
					strBuff.append(WebUtil.getHTMLDisplayText(selectedValue));
	
				strBuff.append("</b></label>");
			}
		} else {
			strBuff.append("<select name = '" + getPrefix() + super.getName()
					+ "' ");
			
			strBuff.append("id = '" + getPrefix() + super.getName() + "' ");
			strBuff.append("class = 'form-control' ");
			strBuff.append(this.getWebControlSettings());
			strBuff.append(">");
			
			// The header option comes first, with headerValue as its value and the header framed
			// by dashes, so "Select" with value "0" gives an option "-Select-" whose value is 0.
			if (!StringUtil.isEmpty(header))
				strBuff.append("\t<option value = '" + this.headerValue
						+ "'>-" + this.header + "-</option>");
	
			if (this.objList != null)
				for (DTOBase dto : this.objList) {
					strBuff.append("<option ");
	
					// Selection compares codes ignoring case, but the option's value is the DTO
					// id. The form therefore submits ids, and every option whose code matches is
					// marked selected.
					if (dto.getCode().equalsIgnoreCase(obj.getCode()))
						strBuff.append("selected ");
	
					strBuff.append("\tvalue = "
							+ dto.getId()
							+ ">"
							+ WebUtil.encodeRegHTML(dto.getDisplayText())
							+ "&nbsp;&nbsp;&nbsp;</option>");
				}
			else
				for (String value : this.valueList) {
					strBuff.append("<option ");
	
					// In value mode the string serves as both the option value and its text,
					// HTML-encoded in each place.
					if (value.equalsIgnoreCase(selectedValue))
						strBuff.append("selected ");
	
					strBuff.append("\tvalue = '" + WebUtil.encodeRegHTML(value) + "'>" + WebUtil.encodeRegHTML(value)
							+ "&nbsp;&nbsp;&nbsp;</option>");
				}
	
			strBuff.append("\t</select>");
	
			// In data-entry mode the action label follows the select. In read-only mode it comes
			// before the bold value.
			if (!super.getLabel().equalsIgnoreCase(""))
				strBuff.append(getActionLabel());
		}

		if (!super.getGridClass().equalsIgnoreCase("")) {
			if (getSessionInfo() != null && !getSessionInfo().isCurrentLinkDataEntry()) {
				if (!super.isVisibleForDataEntryOnly())
					strBuff.append("</div>");
			} else
				strBuff.append("</div>");
		}

		return strBuff.toString();
	}

	public String[] getValueList() {
		return valueList;
	}

	public void setValueList(String[] valueList) {
		this.valueList = valueList;
	}

	public String getSelectedValue() {
		return selectedValue;
	}

	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}

	public List<DTOBase> getObjList() {
		return objList;
	}

	public void setObjList(List<DTOBase> objList) {
		this.objList = objList;
	}

	public DTOBase getObj() {
		return obj;
	}

	public void setObj(DTOBase obj) {
		this.obj = obj;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getHeaderValue() {
		return headerValue;
	}

	public void setHeaderValue(String headerValue) {
		this.headerValue = headerValue;
	}
}
