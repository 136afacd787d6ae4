/*
 * Holds one catalog link's display texts, target page, action class name, grouping and menu flags;
 * the only logic is getClassName, which derives the simple class name from classForName.
 */
package com.drabezo.dto;

import com.drabezo.DTOBase;

/**
 * One link of the catalog: a page, its action class and where it shows in the menus.
 */
public class LinkDTO extends DTOBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Every String field starts empty rather than null, so getClassName and callers comparing
	 * these texts work on a fresh instance without null checks.
	 */
	private String label = "";
	private String description = "";
	private String imgSource = "";
	private String displayType = "";
	private String page = "";
	private String helpPage = "";
	private String classForName = "";
	/**
	 * The menu flags are primitives and start false until set.
	 */
	private boolean mainLink;
	private String linkGroup = "";
	private String mainGroup = "";
	private boolean tileMainMenu;
	private boolean groupMainLink;
	private boolean mainMenu;
	private boolean subMenu;
	/**
	 * A double, so values such as 1.5 sort between 1 and 2; starts at 0.0 until set.
	 */
	private double linkGroupSequence;

	// Simple name of the action class, e.g. "UpdateProductAction"
	public String getClassName() {
		// lastIndexOf returns -1 when there is no dot, so the +1 makes the substring start at 0
		// and an unqualified name comes back whole; the empty default gives an empty result.
		return classForName.substring(classForName.lastIndexOf('.') + 1);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImgSource() {
		return imgSource;
	}

	public void setImgSource(String imgSource) {
		this.imgSource = imgSource;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getHelpPage() {
		return helpPage;
	}

	public void setHelpPage(String helpPage) {
		this.helpPage = helpPage;
	}

	public String getClassForName() {
		return classForName;
	}

	public void setClassForName(String classForName) {
		this.classForName = classForName;
	}

	public boolean isMainLink() {
		return mainLink;
	}

	public void setMainLink(boolean mainLink) {
		this.mainLink = mainLink;
	}

	public String getLinkGroup() {
		return linkGroup;
	}

	public void setLinkGroup(String linkGroup) {
		this.linkGroup = linkGroup;
	}

	public String getMainGroup() {
		return mainGroup;
	}

	public void setMainGroup(String mainGroup) {
		this.mainGroup = mainGroup;
	}

	public boolean isTileMainMenu() {
		return tileMainMenu;
	}

	public void setTileMainMenu(boolean tileMainMenu) {
		this.tileMainMenu = tileMainMenu;
	}

	public boolean isGroupMainLink() {
		return groupMainLink;
	}

	public void setGroupMainLink(boolean groupMainLink) {
		this.groupMainLink = groupMainLink;
	}

	public boolean isMainMenu() {
		return mainMenu;
	}

	public void setMainMenu(boolean mainMenu) {
		this.mainMenu = mainMenu;
	}

	public boolean isSubMenu() {
		return subMenu;
	}

	public void setSubMenu(boolean subMenu) {
		this.subMenu = subMenu;
	}

	public double getLinkGroupSequence() {
		return linkGroupSequence;
	}

	public void setLinkGroupSequence(double linkGroupSequence) {
		this.linkGroupSequence = linkGroupSequence;
	}
}
