/*
 * Renders a file-upload input wrapped in its label, and only for a data-entry link. Otherwise at
 * most an empty grid-class div is emitted. The parameterised method stores its arguments, then
 * calls the no-argument renderer. An optional link adds an onchange handler carrying the link's
 * code, and an icon taken from its image source.
 */
package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.WebControlBase;
import com.drabezo.dto.LinkDTO;
import com.drabezo.util.StringUtil;

public class FileWebControl extends WebControlBase {
	private static final long serialVersionUID = 1L;

	public static final String WEB_CONTROL_TYPE_FILE = "FILE";

	private String labelClass;

	private LinkDTO onChangeLink;

	public FileWebControl() {
		super.setWebControlType(WEB_CONTROL_TYPE_FILE);
		
		this.labelClass = "";
	}

	public String getPrefix() {
		return "fi";
	}

	public String getFileWebControl(SessionInfo sessionInfo, String gridClass,
			String labelClass,
			String label, String name,
			LinkDTO onChangeLink,
			String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);

		this.labelClass = labelClass;
		super.setLabel(label);
		
		super.setName(name);

		this.onChangeLink = onChangeLink;
		
		super.setWebControlSettings(webControlSettings);

		return getFileWebControl();
	}

	public String getFileWebControl() {
		StringBuffer strBuff = new StringBuffer();

		if (!StringUtil.isEmpty(super.getGridClass()))
			strBuff.append("<div class = '" + super.getGridClass() + "'>");
		
		// getSessionInfo() is dereferenced here, so a session must be set before rendering.
		// Outside data entry, only the optional wrapper div is produced.
		if (super.getSessionInfo().isCurrentLinkDataEntry()) {
			strBuff.append("<label ");
			strBuff.append("class = '" + this.labelClass + "' ");
			// The label's for attribute matches the input's id, so the name "Photo" gives
			// "fiPhoto" for both.
			strBuff.append("for = '" + getPrefix() + super.getName() + "'>");
			
			strBuff.append("\t<input ");
			strBuff.append("\ttype = 'file' ");
			strBuff.append("\tid = '" + getPrefix() + super.getName() + "' ");
			strBuff.append("\tname = '" + getPrefix() + super.getName() + "' ");
			
			if (this.onChangeLink != null)
				strBuff.append("onchange = 'openUploadLink(\"" + this.onChangeLink.getCode() + "\")' ");

			strBuff.append(super.getWebControlSettings());
			strBuff.append(" \t/>");
			
			// The icon and label text sit inside the label element after the input, so clicking
			// either one activates the file input.
			if (this.onChangeLink != null && !StringUtil.isEmpty(this.onChangeLink.getImgSource()))
				strBuff.append("<i class='" + this.onChangeLink.getImgSource() + "'></i>");
			
			if (!StringUtil.isEmpty(super.getLabel()))
				strBuff.append(super.getLabel());

			strBuff.append("</label>");
		}

		if (!StringUtil.isEmpty(super.getGridClass()))
			strBuff.append("</div>");
		
		return strBuff.toString();
	}

	public LinkDTO getOnChangeLink() {
		return onChangeLink;
	}

	public void setOnChangeLink(LinkDTO onChangeLink) {
		this.onChangeLink = onChangeLink;
	}

	public String getLabelClass() {
		return labelClass;
	}

	public void setLabelClass(String labelClass) {
		this.labelClass = labelClass;
	}
}
