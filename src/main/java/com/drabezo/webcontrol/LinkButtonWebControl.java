package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.WebControlBase;
import com.drabezo.dto.LinkDTO;

/**
 * Renders a link or a button that opens its link for one record, given by id or by code. The
 * page's openLink(code, obj) posts the record as txtSelectedObj.
 */
public class LinkButtonWebControl extends WebControlBase {
	private static final long serialVersionUID = 1L;

	public static final String WEB_CONTROL_TYPE_LINK_BUTTON = "LINK BUTTON";

	private String imgClass;
	private LinkDTO link;
	private String obj = "";
	private boolean isButton = false;

	public LinkButtonWebControl(SessionInfo sessionInfo, String label, String imgClass, LinkDTO link) {
		super.setWebControlType(WEB_CONTROL_TYPE_LINK_BUTTON);
		super.setSessionInfo(sessionInfo);
		super.setLabel(label);
		this.imgClass = imgClass;
		this.link = link;
	}

	public String getLinkButtonWebControl() {
		String onClick = "onclick=\"openLink('" + link.getCode() + "', '" + obj + "')\"";
		String content = "<i class='" + imgClass + "'></i>" + super.getLabel();
		if (isButton) {
			return "<button type='button' class='btn btn-default' title='" + link.getLabel() + "' " + onClick + ">" + content + "</button>";
		}
		return "<a href='#' title='" + link.getLabel() + "' " + onClick + ">" + content + "</a>";
	}

	public void setObjId(int objId) {
		this.obj = String.valueOf(objId);
	}

	public void setObjCode(String objCode) {
		this.obj = objCode;
	}

	public void setButton(boolean isButton) {
		this.isButton = isButton;
	}
}
