package com.drabezo;

import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * A message for the page: its class (one of the MSG_CLASS_ keys of the Message bundle) and its
 * text, with {0}, {1}... filled from the parameters.
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String MSG_CLASS_SUCCESS = "MSG_CLASS_SUCCESS";

	private String msgClass = "";
	private String msgText = "";

	public void constructMsg(String msgClass) {
		constructMsg(msgClass, new String[] {});
	}

	public void constructMsg(String msgClass, String param) {
		constructMsg(msgClass, new String[] { param });
	}

	public void constructMsg(String msgClass, String[] params) {
		this.msgClass = msgClass;
		// A message built without parameters leaves {0} empty.
		Object[] args = params.length == 0 ? new Object[] { "" } : params;
		this.msgText = MessageFormat.format(StringUtil.getResourceBundleValue(msgClass, "com.drabezo.property.Message"), args).trim();
	}

	public boolean isMessageTypeSuccess() {
		return MSG_CLASS_SUCCESS.equalsIgnoreCase(msgClass);
	}

	public String getMsgClass() {
		return msgClass;
	}

	public String getMsgText() {
		return msgText;
	}
}
