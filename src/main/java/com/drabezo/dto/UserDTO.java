/*
 * Holds one user's account, personal, address, contact, emergency contact and session details.
 * String fields start empty, and userGroup, both CityDTO addresses, religion and userLinkList
 * start as fresh objects, so a new instance returns non-null values from those getters; only
 * birthDate and lastLoginTimestamp start null. The permanent and present cities and the religion
 * have getters but no setters, so callers change them through the returned object.
 */
package com.drabezo.dto;

import com.drabezo.DTOBase;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserDTO extends DTOBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Empty-string defaults let callers concatenate or compare these values without null checks
	 * until a setter stores null.
	 */
	private String userName = "";
	/**
	 * Held exactly as given to setPassword; nothing in this class transforms or checks it.
	 */
	private String password = "";
	/**
	 * Each instance gets its own UserGroupDTO, so two new users never share a group object until
	 * setUserGroup assigns one.
	 */
	private UserGroupDTO userGroup = new UserGroupDTO();
	private String lastName = "";
	private String firstName = "";
	private String middleName = "";
	private String prefixName = "";
	private String suffixName = "";
	private String otherTitle = "";
	private String gender = "";
	private String streetPermanent = "";
	private String barangayPermanent = "";
	/**
	 * The permanent and present addresses each own a separate CityDTO, so editing one through its
	 * getter never changes the other.
	 */
	private CityDTO cityPermanent = new CityDTO();
	private String streetPresent = "";
	private String barangayPresent = "";
	private CityDTO cityPresent = new CityDTO();
	private String birthPlace = "";
	/**
	 * Null until setBirthDate is called, unlike the String fields; code that formats it must check
	 * first.
	 */
	private Date birthDate;
	/**
	 * Typed as the base DTOBase, so only the base fields are available for the religion entry.
	 */
	private DTOBase religion = new DTOBase();
	private String maritalStatus = "";
	private String citizenship = "";
	private String passportNumber = "";
	private String occupation = "";
	private String cpNumber = "";
	private String landlineNumber = "";
	private String emailAddress = "";
	private String emergencyContactPerson = "";
	private String emergencyContactRelation = "";
	private String emergencyContactAddress = "";
	private String emergencyCPNumber = "";
	private String emergencyLandlineNumber = "";
	private String avatar = "";
	/**
	 * A Boolean wrapper starting false; if setActive is given null, isActive returns null and any
	 * unboxing of it throws.
	 */
	private Boolean active = false;
	/**
	 * Null until setLastLoginTimestamp is called; typed java.sql.Timestamp while birthDate is a
	 * java.util.Date.
	 */
	private Timestamp lastLoginTimestamp;
	private String lastLoginIPAddress = "";
	private String htmlSkin = "";
	/**
	 * Starts as an empty ArrayList of base DTOs; getUserLinkList hands out this same list, so
	 * adding to the returned list changes the user.
	 */
	private List<DTOBase> userLinkList = new ArrayList<DTOBase>();

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Returns the held object itself, so changes made through it show in this user.
	 */
	public UserGroupDTO getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(UserGroupDTO userGroup) {
		this.userGroup = userGroup;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getPrefixName() {
		return prefixName;
	}

	public void setPrefixName(String prefixName) {
		this.prefixName = prefixName;
	}

	public String getSuffixName() {
		return suffixName;
	}

	public void setSuffixName(String suffixName) {
		this.suffixName = suffixName;
	}

	public String getOtherTitle() {
		return otherTitle;
	}

	public void setOtherTitle(String otherTitle) {
		this.otherTitle = otherTitle;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getStreetPermanent() {
		return streetPermanent;
	}

	public void setStreetPermanent(String streetPermanent) {
		this.streetPermanent = streetPermanent;
	}

	public String getBarangayPermanent() {
		return barangayPermanent;
	}

	public void setBarangayPermanent(String barangayPermanent) {
		this.barangayPermanent = barangayPermanent;
	}

	/**
	 * There is no setter; the returned CityDTO is the one owned by this user, and its own setters
	 * are how the permanent city is changed.
	 */
	public CityDTO getCityPermanent() {
		return cityPermanent;
	}

	public String getStreetPresent() {
		return streetPresent;
	}

	public void setStreetPresent(String streetPresent) {
		this.streetPresent = streetPresent;
	}

	public String getBarangayPresent() {
		return barangayPresent;
	}

	public void setBarangayPresent(String barangayPresent) {
		this.barangayPresent = barangayPresent;
	}

	/**
	 * Same as getCityPermanent: edit the returned object to change the present city.
	 */
	public CityDTO getCityPresent() {
		return cityPresent;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	/**
	 * No setter exists; fill in the returned object to set the religion.
	 */
	public DTOBase getReligion() {
		return religion;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getCitizenship() {
		return citizenship;
	}

	public void setCitizenship(String citizenship) {
		this.citizenship = citizenship;
	}

	public String getPassportNumber() {
		return passportNumber;
	}

	public void setPassportNumber(String passportNumber) {
		this.passportNumber = passportNumber;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getCpNumber() {
		return cpNumber;
	}

	public void setCpNumber(String cpNumber) {
		this.cpNumber = cpNumber;
	}

	public String getLandlineNumber() {
		return landlineNumber;
	}

	public void setLandlineNumber(String landlineNumber) {
		this.landlineNumber = landlineNumber;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getEmergencyContactPerson() {
		return emergencyContactPerson;
	}

	public void setEmergencyContactPerson(String emergencyContactPerson) {
		this.emergencyContactPerson = emergencyContactPerson;
	}

	public String getEmergencyContactRelation() {
		return emergencyContactRelation;
	}

	public void setEmergencyContactRelation(String emergencyContactRelation) {
		this.emergencyContactRelation = emergencyContactRelation;
	}

	public String getEmergencyContactAddress() {
		return emergencyContactAddress;
	}

	public void setEmergencyContactAddress(String emergencyContactAddress) {
		this.emergencyContactAddress = emergencyContactAddress;
	}

	public String getEmergencyCPNumber() {
		return emergencyCPNumber;
	}

	public void setEmergencyCPNumber(String emergencyCPNumber) {
		this.emergencyCPNumber = emergencyCPNumber;
	}

	public String getEmergencyLandlineNumber() {
		return emergencyLandlineNumber;
	}

	public void setEmergencyLandlineNumber(String emergencyLandlineNumber) {
		this.emergencyLandlineNumber = emergencyLandlineNumber;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public Boolean isActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public Timestamp getLastLoginTimestamp() {
		return lastLoginTimestamp;
	}

	public void setLastLoginTimestamp(Timestamp lastLoginTimestamp) {
		this.lastLoginTimestamp = lastLoginTimestamp;
	}

	public String getLastLoginIPAddress() {
		return lastLoginIPAddress;
	}

	public void setLastLoginIPAddress(String lastLoginIPAddress) {
		this.lastLoginIPAddress = lastLoginIPAddress;
	}

	public String getHtmlSkin() {
		return htmlSkin;
	}

	public void setHtmlSkin(String htmlSkin) {
		this.htmlSkin = htmlSkin;
	}

	public List<DTOBase> getUserLinkList() {
		return userLinkList;
	}

	/**
	 * Replaces the list reference; the list passed in is stored as is, so later changes the caller
	 * makes to it show here.
	 */
	public void setUserLinkList(List<DTOBase> userLinkList) {
		this.userLinkList = userLinkList;
	}
}
