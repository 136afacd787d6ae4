/*
 * Reads and writes user records through named queries that getTPQueryStatement, getTPDTO and
 * getTPDTOList resolve. Most writes follow one pattern: an execute method takes a connection from
 * DAOConnector, has a builder method prepare a statement and append it to a shared list, then
 * passes the list to executeIUD and stores the returned message in the inherited result map under
 * SESSION_MESSAGE. Builders take the caller's connection and list, so executeUpdate can queue the
 * user row and the user's link rows from UserLinkDAO in one list. Lookups map rows through rsToObj
 * and hide the guest user: single lookups by user name, password, phone number or emergency phone
 * number return null for it, and every list drops it.
 */
package com.drabezo.dao;

import com.drabezo.DAOBase;
import com.drabezo.DAOConnector;
import com.drabezo.DTOBase;
import com.drabezo.dto.LinkDTO;
import com.drabezo.dto.UserDTO;
import com.drabezo.util.BaseSettingsUtil;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.DateTimeUtil;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class UserDAO extends DAOBase {
	private static final long serialVersionUID = 1L;	
	/**
	 * Each query field holds a key, not SQL; the bind order in the matching builder must follow
	 * the placeholders of the query stored under that key.
	 */
	private String qryUserAdd = "USER_ADD";
	private String qryUserUpdate = "USER_UPDATE";
    private String qryUserUpdateProfile = "USER_UPDATE_PROFILE";
	private String qryUserUpdateLastLogin = "USER_UPDATE_LASTLOGIN";
	private String qryUserUpdateCPNumber = "USER_UPDATE_CPNUMBER";
	private String qryUserUpdatePassword = "USER_UPDATE_PASSWORD";
	private String qryUserUpdateHTMLSkin = "USER_UPDATE_HTMLSKIN";
	private String qryUserDelete = "USER_DELETE";
	private String qryUserByCode = "USER_BY_CODE";
	private String qryUserByCpNumber = "USER_BY_CPNUMBER";
	private String qryUserByUserName = "USER_BY_USERNAME";
	private String qryUserByUserNamePassword = "USER_BY_USERNAMEPASSWORD";
	private String qryUserByEmergencyCpNumber = "USER_BY_EMERGENCYCPNUMBER";
	
	private String qryUserListByLastNameFirstNameMiddleNameUserGroupCode = "USER_LIST_BY_LASTNAMEFIRSTNAMEMIDDLENAMEUSERGROUPCODE";
	private String qryUserListByUserGroupCode = "USER_LIST_BY_USERGROUPCODE";
	private String qryUserList = "USER_LIST";
	private String qryUserListSearchByNameCode = "USER_LIST_SEARCHBY_NAMECODE";
	private String qryUserListByUserGroupCodeSearchByNameCode = "USER_LIST_BY_USERGROUPCODE_SEARCHBY_NAMECODE";
	
    /**
     * Inserts are queued through add with a caller-supplied connection and list; this generic
     * entry point has an empty body.
     */
    public void executeAdd(DTOBase obj) {}

    /**
     * Queues one insert with 38 parameters: the code first, then the login and profile columns,
     * then the audit fields. An SQLException is printed, not rethrown, and the list is still
     * appended to afterwards.
     */
    public void add (Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
    	UserDTO user = (UserDTO)obj;
    	PreparedStatement prepStmnt = null;
		
    	try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserAdd));
			prepStmnt.setString(1, user.getCode());
			prepStmnt.setString(2, user.getUserName());
			prepStmnt.setString(3, user.getPassword());
			// The user group, both cities and religion are bound by their codes, so those nested
			// objects must be non-null or a NullPointerException escapes, since the catch handles
			// only SQLException.
			prepStmnt.setString(4, user.getUserGroup().getCode());
			prepStmnt.setString(5, user.getLastName());
			prepStmnt.setString(6, user.getFirstName());
			prepStmnt.setString(7, user.getMiddleName());
			prepStmnt.setString(8, user.getPrefixName());
			prepStmnt.setString(9, user.getSuffixName());
			prepStmnt.setString(10, user.getOtherTitle());
			prepStmnt.setString(11, user.getGender());
			prepStmnt.setString(12, user.getStreetPermanent());
			prepStmnt.setString(13, user.getBarangayPermanent());
			prepStmnt.setString(14, user.getCityPermanent().getCode());
			prepStmnt.setString(15, user.getStreetPresent());
			prepStmnt.setString(16, user.getBarangayPresent());
			prepStmnt.setString(17, user.getCityPresent().getCode());
			prepStmnt.setString(18, user.getBirthPlace());
			// Binds the birth date as text made of a four-digit year, a two-digit month and a
			// two-digit day joined by hyphens, not as a SQL date.
			prepStmnt.setString(19, DateTimeUtil.getDateTimeToStr(user.getBirthDate(), "yyyy-MM-dd"));
			prepStmnt.setString(20, user.getReligion().getCode());
			prepStmnt.setString(21, user.getMaritalStatus());
			prepStmnt.setString(22, user.getCitizenship());
			prepStmnt.setString(23, user.getPassportNumber());
			prepStmnt.setString(24, user.getOccupation());
			prepStmnt.setString(25, user.getCpNumber());
			prepStmnt.setString(26, user.getLandlineNumber());
			prepStmnt.setString(27, user.getEmailAddress());
			prepStmnt.setString(28, user.getEmergencyContactPerson());
			prepStmnt.setString(29, user.getEmergencyContactRelation());
			prepStmnt.setString(30, user.getEmergencyContactAddress());
			prepStmnt.setString(31, user.getEmergencyCPNumber());
			prepStmnt.setString(32, user.getEmergencyLandlineNumber());
			prepStmnt.setString(33, user.getAvatar());
			prepStmnt.setBoolean(34, user.isActive());
			prepStmnt.setString(35, user.getAddedBy());
			// These come from DTOBase; setBaseDataOnInsert fills both timestamps, and without it
			// setTimestamp receives null.
			prepStmnt.setTimestamp(36, user.getAddedTimestamp());
			prepStmnt.setString(37, user.getUpdatedBy());
			prepStmnt.setTimestamp(38, user.getUpdatedTimestamp());		
		} catch (SQLException e) {
			e.printStackTrace();
		}
    	
		prepStmntList.add(prepStmnt);
    }

    /**
     * Rewrites the user row and replaces the user's links. Every statement goes into one list, in
     * this order: the user update, then an optional delete of the old links, then one insert per
     * link, and then executeIUD runs them.
     */
    public void executeUpdate(DTOBase obj) {
    	UserDTO user = (UserDTO)obj;
    	UserLinkDAO userLinkDAO = new UserLinkDAO();
    	
    	// Reads the stored links before anything is queued, so the check below sees the database
    	// state and not the links now held in the DTO.
    	List<DTOBase> userLinkList = userLinkDAO.getUserLinkListByUserCode(user.getCode());   	
    	
    	DAOConnector daoConnector = DAOConnector.getInstance();
    	Connection conn = daoConnector.getConnection();
    	List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
    	
    	// Must run before update, which binds updatedTimestamp at position 35.
    	user.setBaseDataOnUpdate();
    	this.update(conn, prepStmntList, user);
    	
    	// The delete is queued only when the user already has stored links. For example, with 3
    	// stored links and 2 in the DTO, the queue is update, delete, add, add. With none stored,
    	// the queue is update followed by the adds.
    	if (userLinkList.size() >= 1) {
    		userLinkDAO.delete(conn, prepStmntList, user);
    	}    	
    	
    	// Each link is inserted with its own tile-menu flag. An empty user link list queues no
    	// inserts, so after a delete the user keeps no links.
    	for (DTOBase linkDTO : user.getUserLinkList()) {
    		LinkDTO link = (LinkDTO)linkDTO;
    		userLinkDAO.add(conn, prepStmntList, user, link);
		}

    	result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
    }

    /**
     * Binds the same columns as add, except the code and the added-by fields. The code is bound
     * last, at position 36, as the row key, so this update cannot change a user's code.
     */
    public void update (Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
    	UserDTO user = (UserDTO)obj;
    	PreparedStatement prepStmnt = null;
  	
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdate));
			prepStmnt.setString(1, user.getUserName());
			prepStmnt.setString(2, user.getPassword());
			prepStmnt.setString(3, user.getUserGroup().getCode());
			prepStmnt.setString(4, user.getLastName());
			prepStmnt.setString(5, user.getFirstName());
			prepStmnt.setString(6, user.getMiddleName());
			prepStmnt.setString(7, user.getPrefixName());
			prepStmnt.setString(8, user.getSuffixName());
			prepStmnt.setString(9, user.getOtherTitle());
			prepStmnt.setString(10, user.getGender());
			prepStmnt.setString(11, user.getStreetPermanent());
			prepStmnt.setString(12, user.getBarangayPermanent());
			prepStmnt.setString(13, user.getCityPermanent().getCode());
			prepStmnt.setString(14, user.getStreetPresent());
			prepStmnt.setString(15, user.getBarangayPresent());
			prepStmnt.setString(16, user.getCityPresent().getCode());
			prepStmnt.setString(17, user.getBirthPlace());
			prepStmnt.setString(18, DateTimeUtil.getDateTimeToStr(user.getBirthDate(), "yyyy-MM-dd"));
			prepStmnt.setString(19, user.getReligion().getCode());
			prepStmnt.setString(20, user.getMaritalStatus());
			prepStmnt.setString(21, user.getCitizenship());
			prepStmnt.setString(22, user.getPassportNumber());
			prepStmnt.setString(23, user.getOccupation());
			prepStmnt.setString(24, user.getCpNumber());
			prepStmnt.setString(25, user.getLandlineNumber());
			prepStmnt.setString(26, user.getEmailAddress());
			prepStmnt.setString(27, user.getEmergencyContactPerson());
			prepStmnt.setString(28, user.getEmergencyContactRelation());
			prepStmnt.setString(29, user.getEmergencyContactAddress());
			prepStmnt.setString(30, user.getEmergencyCPNumber());
			prepStmnt.setString(31, user.getEmergencyLandlineNumber());
			prepStmnt.setString(32, user.getAvatar());
			prepStmnt.setBoolean(33, user.isActive());
			prepStmnt.setString(34, user.getUpdatedBy());
			prepStmnt.setTimestamp(35, user.getUpdatedTimestamp());
			prepStmnt.setString(36, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
    }
    
    /**
     * Updates only the fields a user may edit on their own profile, stamping updatedTimestamp
     * first so that updateProfile binds the new time.
     */
    public void executeUpdateProfile(Object obj) {
    	UserDTO user = (UserDTO)obj;
    	    	
    	DAOConnector daoConnector = DAOConnector.getInstance();
    	Connection conn = daoConnector.getConnection();
    	List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
    	
    	user.setBaseDataOnUpdate();
    	this.updateProfile(conn, prepStmntList, user);

    	result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
    }   

    /**
     * Queues 23 parameters with the code last. It binds none of the user name, password, user
     * group, addresses, citizenship, passport number, occupation or active flag.
     */
    public void updateProfile(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {    	
    	UserDTO user = (UserDTO)obj;
    	PreparedStatement prepStmnt = null;
  	
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdateProfile));
			prepStmnt.setString(1, user.getLastName());
			prepStmnt.setString(2, user.getFirstName());
			prepStmnt.setString(3, user.getMiddleName());
			prepStmnt.setString(4, user.getPrefixName());
			prepStmnt.setString(5, user.getSuffixName());
			prepStmnt.setString(6, user.getOtherTitle());
			prepStmnt.setString(7, user.getGender());
			prepStmnt.setString(8, user.getBirthPlace());     
			prepStmnt.setString(9, DateTimeUtil.getDateTimeToStr(user.getBirthDate(), "yyyy-MM-dd"));  
			prepStmnt.setString(10, user.getReligion().getCode());  
			prepStmnt.setString(11, user.getMaritalStatus());
			prepStmnt.setString(12, user.getCpNumber());
			prepStmnt.setString(13, user.getLandlineNumber());
			prepStmnt.setString(14, user.getEmailAddress());
			prepStmnt.setString(15, user.getEmergencyContactPerson());
			prepStmnt.setString(16, user.getEmergencyContactRelation());
			prepStmnt.setString(17, user.getEmergencyContactAddress());
			prepStmnt.setString(18, user.getEmergencyCPNumber());
			prepStmnt.setString(19, user.getEmergencyLandlineNumber());
			prepStmnt.setString(20, user.getAvatar());
			prepStmnt.setString(21, user.getUpdatedBy());
			prepStmnt.setTimestamp(22, user.getUpdatedTimestamp());
			prepStmnt.setString(23, user.getCode());		
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
    }  

    /**
     * Writes no audit stamp; the login timestamp and IP address must already be set on the DTO by
     * the caller.
     */
    public void executeUpdateUserLastLogin(Object obj) {
    	DAOConnector daoConnector = DAOConnector.getInstance();
    	Connection conn = daoConnector.getConnection();
    	List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
    	
    	UserDTO user = (UserDTO)obj;
    	this.updateLastLogin(conn, prepStmntList, user);

    	result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));    	
    }

    public void updateLastLogin(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
    	UserDTO user = (UserDTO)obj;
    	PreparedStatement prepStmnt = null;
  
    	try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdateLastLogin));
			prepStmnt.setTimestamp(1, user.getLastLoginTimestamp());
			prepStmnt.setString(2, user.getLastLoginIPAddress());
			prepStmnt.setString(3, user.getCode()); 		
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt); 	
    }
    
    /**
     * Stamps the current time and records the user's own code as updatedBy before queueing the
     * statement.
     */
    public void executeUpdateHTMLSkin(Object obj) {
    	DAOConnector daoConnector = DAOConnector.getInstance();
    	Connection conn = daoConnector.getConnection();
    	List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
    	
    	UserDTO user = (UserDTO)obj;
    	user.setUpdatedTimestamp(DateTimeUtil.getCurrentTimestamp());
    	user.setUpdatedBy(user.getCode());
    	this.updateHTMLSkin(conn, prepStmntList, user);

    	result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
    }

    /**
     * Keys the row by numeric id at position 4, not by code, so the DTO's id must be set, for
     * example as loaded by rsToObj. The default id of 0 matches no loaded user.
     */
    public void updateHTMLSkin(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
    	UserDTO user = (UserDTO)obj;
    	PreparedStatement prepStmnt = null;
  
    	try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdateHTMLSkin));
			prepStmnt.setString(1, user.getHtmlSkin());
			prepStmnt.setString(2, user.getUpdatedBy());
			prepStmnt.setTimestamp(3, user.getUpdatedTimestamp());
			prepStmnt.setInt(4, user.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt); 	
    }
    
    public void executeUpdateCPNumber(Object obj) {
    	DAOConnector daoConnector = DAOConnector.getInstance();
    	Connection conn = daoConnector.getConnection();
    	List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
    	
    	UserDTO user = (UserDTO)obj;
    	this.updateCPNumber(conn, prepStmntList, user);

    	result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
    }

    /**
     * Binds the current time directly at position 2. The DTO's updatedTimestamp and updatedBy are
     * neither read nor changed.
     */
    public void updateCPNumber(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
    	UserDTO user = (UserDTO)obj;
    	PreparedStatement prepStmnt = null;
  
    	try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdateCPNumber));
			prepStmnt.setString(1, user.getCpNumber());
			prepStmnt.setTimestamp(2, DateTimeUtil.getCurrentTimestamp());
			prepStmnt.setString(3, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt); 	
    }
    
    public void executeUpdatePassword(Object obj) {
    	DAOConnector daoConnector = DAOConnector.getInstance();
    	Connection conn = daoConnector.getConnection();
    	List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
    	
    	UserDTO user = (UserDTO)obj;
    	this.updatePassword(conn, prepStmntList, user);

    	result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
    }

    /**
     * Binds the password exactly as the DTO holds it, with the current time at position 2 and the
     * code as the key.
     */
    public void updatePassword(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
    	UserDTO user = (UserDTO)obj;
    	PreparedStatement prepStmnt = null;
  
    	try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdatePassword));
			prepStmnt.setString(1, user.getPassword());
			prepStmnt.setTimestamp(2, DateTimeUtil.getCurrentTimestamp());
			prepStmnt.setString(3, user.getCode());		
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt); 	
    }
    
    /**
     * This generic entry point has an empty body; the delete builder below queues a delete keyed
     * by the user code for callers that supply their own list.
     */
    public void executeDelete(DTOBase obj) {}
    
    public void delete (Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
    	UserDTO user = (UserDTO)obj;
    	PreparedStatement prepStmnt = null;
	
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserDelete));
			prepStmnt.setString(1, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);  	
    }

	/**
	 * Maps one row to a UserDTO. The nested user group, cities and religion receive only their
	 * codes, so any other fields of those objects keep their defaults.
	 */
	protected DTOBase rsToObj(ResultSet resultSet) {
		UserDTO user = new UserDTO();
		
		user.setId((Integer)getDBVal(resultSet, "id"));
        user.setCode((String)getDBVal(resultSet, "code"));
        user.setUserName((String)getDBVal(resultSet, "user_name"));
        user.setPassword((String)getDBVal(resultSet, "password"));
        // Relies on UserDTO supplying a non-null user group, and likewise non-null cities and
        // religion below, because setCode is called on them directly.
        user.getUserGroup().setCode((String)getDBVal(resultSet, "user_group_code"));
        user.setLastName((String)getDBVal(resultSet, "last_name"));
        user.setFirstName((String)getDBVal(resultSet, "first_name"));
        user.setMiddleName((String)getDBVal(resultSet, "middle_name"));
        user.setPrefixName((String)getDBVal(resultSet, "prefix_name"));
        user.setSuffixName((String)getDBVal(resultSet, "suffix_name"));
        user.setOtherTitle((String)getDBVal(resultSet, "other_title"));
        user.setGender((String)getDBVal(resultSet, "gender"));  
		user.setStreetPermanent((String)getDBVal(resultSet, "street_permanent"));
		user.setBarangayPermanent((String)getDBVal(resultSet, "barangay_permanent"));
		user.getCityPermanent().setCode((String)getDBVal(resultSet, "city_code_permanent"));
        user.setStreetPresent((String)getDBVal(resultSet, "street_present"));
        user.setBarangayPresent((String)getDBVal(resultSet, "barangay_present"));
        user.getCityPresent().setCode((String)getDBVal(resultSet, "city_code_present"));
		user.setBirthPlace((String)getDBVal(resultSet, "birth_place"));
        // The cast expects java.sql.Date from the driver; a timestamp column type would fail here
        // with ClassCastException.
        user.setBirthDate((Date)getDBVal(resultSet, "birth_date"));
        user.getReligion().setCode((String)getDBVal(resultSet, "religion_code"));
        user.setMaritalStatus((String)getDBVal(resultSet, "marital_status"));
        user.setCitizenship((String)getDBVal(resultSet, "citizenship"));
        user.setPassportNumber((String)getDBVal(resultSet, "passport_number"));
        user.setOccupation((String)getDBVal(resultSet, "occupation"));
        user.setCpNumber((String)getDBVal(resultSet, "cp_number"));
        user.setLandlineNumber((String)getDBVal(resultSet, "landline_number"));
        user.setEmailAddress((String)getDBVal(resultSet, "email_address"));
        user.setEmergencyContactPerson((String)getDBVal(resultSet, "emergency_contact_person"));
        user.setEmergencyContactRelation((String)getDBVal(resultSet, "emergency_contact_relation"));
        user.setEmergencyContactAddress((String)getDBVal(resultSet, "emergency_contact_address"));
        user.setEmergencyCPNumber((String)getDBVal(resultSet, "emergency_cp_number"));
        user.setEmergencyLandlineNumber((String)getDBVal(resultSet, "emergency_landline_number"));
		user.setActive((Boolean)getDBVal(resultSet, "is_active"));
		user.setLastLoginTimestamp((Timestamp)getDBVal(resultSet, "last_login_timestamp"));
		user.setLastLoginIPAddress((String)getDBVal(resultSet, "last_login_ip_address"));
		user.setHtmlSkin((String)getDBVal(resultSet, "html_skin"));
		user.setAvatar((String)getDBVal(resultSet, "avatar"));

		return user;
	}

	public void executeAddList(List<DTOBase> dtoList) {}
	public void executeUpdateList(List<DTOBase> dtoList) {}
	public void executeDeleteList(List<DTOBase> dtoList) {}
	
	// Custom Methods Starts from here
	public UserDTO getUserByCode(String code) {
		// Unlike the other single lookups, this one does not screen out the guest user.
		return (UserDTO)this.getTPDTO(qryUserByCode, code);
	}

    public List<DTOBase> getUserListByUserGroupCode(String userGroupCode) {
    	List<DTOBase> userList = this.getTPDTOList(qryUserListByUserGroupCode, userGroupCode); 
    	// The same list instance is returned, so the removal has to act on it in place.
    	DTOUtil.removeObjByCode(userList, BaseSettingsUtil.USER_GUEST_USER_CODE);
		return userList;
    }
    
	/**
	 * The parameters are bound in this order: user name, then password.
	 */
	public UserDTO getUserByUserNamePassword(String userName, String password) {
    	List<Object> paramList = new ArrayList<Object>();
    	paramList.add(userName);
    	paramList.add(password);
    	
    	UserDTO user = (UserDTO)getTPDTO(qryUserByUserNamePassword, paramList);
    	if (user != null) {
        	// Comparing codes case-insensitively turns a guest match into null, and a missing user
        	// is also null, so callers cannot tell the two apart.
        	return user.getCode().equalsIgnoreCase(BaseSettingsUtil.USER_GUEST_USER_CODE) ? null : user;
    	} else {
        	return user;
    	}
	}
	
	public UserDTO getUserByCpNumber(String cpNumber) {
    	UserDTO user = (UserDTO)getTPDTO(qryUserByCpNumber, cpNumber);
    	if (user != null) {
        	return user.getCode().equalsIgnoreCase(BaseSettingsUtil.USER_GUEST_USER_CODE) ? null : user;
    	} else {
        	return user;
    	}
	}
	
	public UserDTO getUserByUserName(String userName) {
    	UserDTO user = (UserDTO)getTPDTO(qryUserByUserName, userName);
    	if (user != null) {
        	return user.getCode().equalsIgnoreCase(BaseSettingsUtil.USER_GUEST_USER_CODE) ? null : user;
    	} else {
        	return user;
    	}
	}
	
	/**
	 * The four values are passed in the order the query's placeholders expect: last name, first
	 * name, middle name, user group code.
	 */
	public List<DTOBase> getUserListByLastNameFirstNameMiddleNameUserGroupCode(String lastName, String firstName, String middleName, String userGroupCode) {
    	List<Object> paramList = new ArrayList<Object>();
    	paramList.add(lastName);
    	paramList.add(firstName);
    	paramList.add(middleName);
    	paramList.add(userGroupCode);
    	
    	List<DTOBase> userList = this.getTPDTOList(qryUserListByLastNameFirstNameMiddleNameUserGroupCode, paramList);
    	DTOUtil.removeObjByCode(userList, BaseSettingsUtil.USER_GUEST_USER_CODE);
    	return userList;
	}

	public UserDTO getUserByEmergencyCpNumber(String emergencyCpNumber) {
    	UserDTO user = (UserDTO)getTPDTO(qryUserByEmergencyCpNumber, emergencyCpNumber);
    	if (user != null) {
        	return user.getCode().equalsIgnoreCase(BaseSettingsUtil.USER_GUEST_USER_CODE) ? null : user;
    	} else {
        	return user;
    	}
	}

	/**
	 * Returns every user except the guest.
	 */
	public List<DTOBase> getUserList() {
    	List<DTOBase> userList = this.getTPDTOList(qryUserList);
    	DTOUtil.removeObjByCode(userList, BaseSettingsUtil.USER_GUEST_USER_CODE);
    	return userList;
	}

	public List<DTOBase> getUserListSearchByNameCode(String searchValue) {
		List<Object> paramList = new ArrayList<Object>();
    	// Wraps the search text in % wildcards for each of the five placeholders, so ann becomes
    	// %ann%. An empty value gives %% and a null value becomes %null% through string
    	// concatenation.
    	paramList.add("%" + searchValue + "%");
    	paramList.add("%" + searchValue + "%");
    	paramList.add("%" + searchValue + "%");
    	paramList.add("%" + searchValue + "%");
    	paramList.add("%" + searchValue + "%");
    	
    	List<DTOBase> userList = this.getTPDTOList(qryUserListSearchByNameCode, paramList);
    	DTOUtil.removeObjByCode(userList, BaseSettingsUtil.USER_GUEST_USER_CODE);
    	return userList;
	}

	public List<DTOBase> getUserListByUserGroupCodeSearchByNameCode(String userGroupCode, String searchValue) {
		List<Object> paramList = new ArrayList<Object>();
		// The group code fills the first placeholder, and four wildcard patterns follow it.
		paramList.add(userGroupCode);
    	paramList.add("%" + searchValue + "%");
    	paramList.add("%" + searchValue + "%");
    	paramList.add("%" + searchValue + "%");
    	paramList.add("%" + searchValue + "%");
    	
    	List<DTOBase> userList = this.getTPDTOList(qryUserListByUserGroupCodeSearchByNameCode, paramList);
    	DTOUtil.removeObjByCode(userList, BaseSettingsUtil.USER_GUEST_USER_CODE);
    	return userList;
	}
	
    /**
     * Prints the last name of each user from getUserList, which excludes the guest.
     */
    public static void main(String args[]) {
    	UserDAO userDAO = new UserDAO();

    	for ( DTOBase userObj: userDAO.getUserList() ) {
    		UserDTO user = (UserDTO)userObj;
    		
    		System.out.println(user.getLastName());
    	}
    }
}
