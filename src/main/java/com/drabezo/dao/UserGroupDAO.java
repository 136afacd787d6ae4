/*
 * Reads user groups through the base class's query-by-key helpers and maps each result row to a
 * UserGroupDTO whose display text is its name. The add, update and delete overrides have empty
 * bodies, so this DAO only reads.
 */
package com.drabezo.dao;

import com.drabezo.DAOBase;
import com.drabezo.DTOBase;
import com.drabezo.dto.UserGroupDTO;
import com.drabezo.util.DTOUtil;

import java.sql.ResultSet;
import java.util.List;

public class UserGroupDAO extends DAOBase {
	
	private static final long serialVersionUID = 1L;
	/**
	 * These are query keys, not SQL text; they are passed to the base class helpers getTPDTOList
	 * and getTPDTO.
	 */
	private String qryUserGroupList = "USER_GROUP_LIST", qryUserGroupByCode = "USER_GROUP_BY_CODE";
	
	public List<DTOBase> getUserGroupList(boolean isStandard) {
		List<DTOBase> userGroupList = getTPDTOList(qryUserGroupList);
		if(isStandard) {
			// With isStandard true, the list and the id 1 go to DTOUtil.removeObjById. With false,
			// the base list is returned as it came back.
			DTOUtil.removeObjById(userGroupList, 1); 
		}
		return userGroupList;
	}
	
	public UserGroupDTO getUserGroupByCode(String code) {		
		return (UserGroupDTO) getTPDTO(qryUserGroupByCode, code);
	}

	@Override
	public void executeAdd(DTOBase dto) {}

	@Override
	public void executeDelete(DTOBase dto) {}
	
	@Override
	public void executeUpdate(DTOBase dto) {}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		UserGroupDTO userGroup = new UserGroupDTO();
		userGroup.setId((Integer) getDBVal(rs,"id"));
		userGroup.setCode((String) getDBVal(rs,"code"));	
		userGroup.setName((String) getDBVal(rs,"name"));
		userGroup.setDisplayText(userGroup.getName());
		return userGroup;
	}

	@Override
	public void executeAddList(List<DTOBase> dtolist) {}
	@Override
	public void executeUpdateList(List<DTOBase> dtolist) {}
	@Override
	public void executeDeleteList(List<DTOBase> dtolist) {}
	
	public static void main(String[] args) {
		UserGroupDAO dao = new UserGroupDAO();
		List<DTOBase> userGroupList = dao.getUserGroupList(true);
		System.out.println(userGroupList.size());
	}


}
