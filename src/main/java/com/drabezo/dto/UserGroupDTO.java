/*
 * Carries a user group's name and link list on top of the id and code from DTOBase, plus two
 * String key constants named for session storage of a group and a group list.
 */
package com.drabezo.dto;

import com.drabezo.DTOBase;

import java.util.ArrayList;
import java.util.List;

public class UserGroupDTO extends DTOBase {

	private static final long serialVersionUID = 1L;
	
	public static final String SESSION_USER_GROUP = "SESSION_USER_GROUP";
	public static final String SESSION_USER_GROUP_LIST = "SESSION_USER_GROUP_LIST";
	
	private String name = "";
	private List<LinkDTO> userGroupLinkList = new ArrayList<LinkDTO>();
	
	/**
	 * The new object gets the same link list reference, not a copy, so adding a link through
	 * either object changes both.
	 */
	public UserGroupDTO getUserGroup() {
		UserGroupDTO userGroup = new UserGroupDTO();
		userGroup.setId(super.getId());
		userGroup.setCode(super.getCode());
		userGroup.setName(this.name);
		userGroup.setUserGroupLinkList(this.userGroupLinkList);
		return userGroup;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<LinkDTO> getUserGroupLinkList() {
		return userGroupLinkList;
	}
	public void setUserGroupLinkList(List<LinkDTO> userGroupLinkList) {
		this.userGroupLinkList = userGroupLinkList;
	}

	
}
