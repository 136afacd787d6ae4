/*
 * A text-box web control: the constructor writes its type string into the base class, and
 * getPrefix returns "txt".
 */
package com.drabezo.webcontrol;

import com.drabezo.WebControlBase;

public class TextBoxWebControl extends WebControlBase {
	private static final long serialVersionUID = 1L;

	public static final String WEB_CONTROL_TYPE_TEXT_BOX = "TEXT BOX";

	public TextBoxWebControl() {
		super.setWebControlType(WEB_CONTROL_TYPE_TEXT_BOX);
	}

	public String getPrefix() {
		return "txt";
	}
}
