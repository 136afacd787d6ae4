package com.drabezo.dto;

import com.drabezo.DTOBase;

/**
 * A second header row: the names are written under the column at columnPosition.
 */
public class TableSubHeaderDTO extends DTOBase {

	private static final long serialVersionUID = 1L;

	private int columnPosition;
	private String[] columnNameList;

	public int getColumnPosition() {
		return columnPosition;
	}

	public void setColumnPosition(int columnPosition) {
		this.columnPosition = columnPosition;
	}

	public String[] getColumnNameList() {
		return columnNameList;
	}

	public void setColumnNameList(String[] columnNameList) {
		this.columnNameList = columnNameList;
	}
}
