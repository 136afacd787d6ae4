/*
 * Holds the identity, display text and audit fields that every record type shares. Data access
 * code fills them from database rows through the setters. Before writing, it calls
 * setBaseDataOnInsert or setBaseDataOnUpdate to stamp the timestamps with the current time.
 */
package com.drabezo;

import com.drabezo.util.DateTimeUtil;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Base of every DTO: id, code, the text shown for the record, and the audit fields.
 */
public class DTOBase implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts at 0 and empty strings, not null, so a new record has usable values before it is
	 * loaded or saved.
	 */
	private Integer id = 0;
	private String code = "";
	private String displayText = "";
	private String addedBy = "";
	/**
	 * Stays null until setBaseDataOnInsert runs or a loader sets it.
	 */
	private Timestamp addedTimestamp;
	private String updatedBy = "";
	private Timestamp updatedTimestamp;

	public void setBaseDataOnInsert() {
		this.addedTimestamp = DateTimeUtil.getCurrentTimestamp();
		// Both fields point to the same Timestamp instance, so a new record shows an update time
		// equal to its creation time.
		this.updatedTimestamp = this.addedTimestamp;
	}

	/**
	 * Leaves the added timestamp alone and refreshes only the update time.
	 */
	public void setBaseDataOnUpdate() {
		this.updatedTimestamp = DateTimeUtil.getCurrentTimestamp();
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public String getAddedBy() {
		return addedBy;
	}

	public Timestamp getAddedTimestamp() {
		return addedTimestamp;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Timestamp getUpdatedTimestamp() {
		return updatedTimestamp;
	}

	public void setUpdatedTimestamp(Timestamp updatedTimestamp) {
		this.updatedTimestamp = updatedTimestamp;
	}
}
