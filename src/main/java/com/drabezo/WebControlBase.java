/*
 * Carries the settings of one web control: its label, name, grid class, type and free-form
 * settings, plus the reflected DTO field it stands for. Code generation reads the field's Java
 * type through getRequestType to pick which request reader call to emit for that field.
 * objectField must be set before getRequestType is called, because that method reads its type
 * without a null check.
 */
package com.drabezo;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Settings shared by the web controls. The code generator also uses it for one field of a DTO.
 */
public class WebControlBase implements Serializable {

	private static final long serialVersionUID = 1L;

	private SessionInfo sessionInfo;
	private String gridClass = "";
	private String label = "";
	private String name = "";
	private String webControlSettings = "";
	private String webControlType = "";
	private boolean visibleForDataEntryOnly = false;
	/**
	 * Reflected DTO field that this control edits; getRequestType reads its declared type.
	 */
	private Field objectField;

	/**
	 * Wraps the raw label text, so a label of Name gives <label>Name</label>.
	 */
	public String getActionLabel() {
		return "<label>" + label + "</label>";
	}

	// Name of the DataAndSessionBase reader that fits the field's type
	public String getRequestType() {
		// Uses the simple type name, so java.lang.Integer gives Integer and a primitive int field
		// gives int.
		String type = objectField.getType().getSimpleName();
		// Integer is compared case-insensitively but int exactly, so both the wrapper and the
		// primitive map to the integer reader.
		if (type.equalsIgnoreCase("Integer") || type.equals("int")) {
			return "getRequestInt";
		} else if (type.equalsIgnoreCase("Double")) {
			return "getRequestDouble";
		} else if (type.equalsIgnoreCase("Boolean")) {
			return "getRequestBoolean";
		}
		// Any other type, such as String, Long or a date type, falls back to the string reader.
		return "getRequestString";
	}

	public SessionInfo getSessionInfo() {
		return sessionInfo;
	}

	public void setSessionInfo(SessionInfo sessionInfo) {
		this.sessionInfo = sessionInfo;
	}

	public String getGridClass() {
		return gridClass;
	}

	public void setGridClass(String gridClass) {
		this.gridClass = gridClass;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWebControlSettings() {
		return webControlSettings;
	}

	public void setWebControlSettings(String webControlSettings) {
		this.webControlSettings = webControlSettings;
	}

	public String getWebControlType() {
		return webControlType;
	}

	public void setWebControlType(String webControlType) {
		this.webControlType = webControlType;
	}

	public boolean isVisibleForDataEntryOnly() {
		return visibleForDataEntryOnly;
	}

	public void setVisibleForDataEntryOnly(boolean visibleForDataEntryOnly) {
		this.visibleForDataEntryOnly = visibleForDataEntryOnly;
	}

	public Field getObjectField() {
		return objectField;
	}

	public void setObjectField(Field objectField) {
		this.objectField = objectField;
	}
}
