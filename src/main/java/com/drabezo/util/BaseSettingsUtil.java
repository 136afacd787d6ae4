/*
 * Holds shared constants only: property keys, project and owner codes, an upload path, and the
 * guest user's id, code and home link codes.
 */
package com.drabezo.util;

import java.io.Serializable;

/**
 * Use variables in this util when creating new related modules
 */
public class BaseSettingsUtil implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Keys under com.drabezo. The DISTRIBUTION_PROPERTY_* keys below use the same prefix as
	 * PROJECT_BASE_PACKAGE.
	 */
	public static final String TP_PROPERTY_DB = "com.drabezo.property.DB";
	public static final String TP_PROPERTY_SQL = "com.drabezo.property.SQL";
	public static final String TP_PROPERTY_DEFAULT_LINK = "com.drabezo.property.Default_Link";
	
	public static final String PROJECT_BASE_PACKAGE = "com.ezshop";
	/**
	 * PROJECT_CODE has the same value as OWNER_CODE_TCAW below.
	 */
	public static final String PROJECT_CODE = "TCAW";
	
	public static final String OWNER_CODE_BCC = "BCC";
	public static final String OWNER_CODE_FBC = "FBC";
	public static final String OWNER_CODE_FAST = "FAST";
	public static final String OWNER_CODE_APG = "APG";
	public static final String OWNER_CODE_ACATECHCAB = "ACATECHCAB";
	public static final String OWNER_CODE_ACATECHBAG = "ACATECHBAG";
	public static final String OWNER_CODE_ACATECHCDO = "ACATECHCDO";
	public static final String OWNER_CODE_CLMMRH = "CLMMRH";
	public static final String OWNER_CODE_BCHO = "BCHO";
	public static final String OWNER_CODE_INVENTORY = "INVENTORY";
	public static final String OWNER_CODE_TCAW= "TCAW";
	public static final String OWNER_CODE_PCSNIC= "PCSNIC";
	
	public static final String PROJECT_IP_ADDRESS_INTERNET = "203.0.113.10";
	
	public static final String PROJECT_PATH_UPLOAD = "upload";
	
	/**
	 * G001 is the guest home link code; USER_TP_HOME_LINK_CODE is a separate home link code, U001.
	 */
	public static final String USER_GUEST_HOME_LINK_CODE = "G001";
	public static final int USER_GUEST_USER_ID = 1;
	public static final String USER_GUEST_USER_CODE = "000";
	public static final String USER_TP_HOME_LINK_CODE = "U001";
	
	
	/**
	 * DISTRIBUTION_PROPERTY_SQL differs from TP_PROPERTY_SQL only in its prefix, so each prefix
	 * has its own SQL key. Settings has no TP key, and DB and Default_Link have no key under this
	 * prefix.
	 */
	public static final String DISTRIBUTION_PROPERTY_SQL = "com.ezshop.property.SQL";
	public static final String DISTRIBUTION_PROPERTY_SETTINGS = "com.ezshop.property.Settings";
	

}
