/*
 * Hands out JDBC connections through one lazily created shared instance, which reads the driver
 * class and URL from the DB resource bundle when it is built. getConnection gates only the local
 * case: when WebUtil.isLocal() is true, the Security file must exist and have content, or the
 * method prints a notice and returns null. Remote use goes straight to getAuthorizedConnection.
 * Connections come with auto-commit off, so callers must commit themselves or use rollback. They
 * then release statements, result sets and connections through the close helpers, which tolerate
 * null.
 */
package com.drabezo;

import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DAOConnector implements Serializable{

	private static final long serialVersionUID = 1L;
	private String url = StringUtil.getResourceBundleValue("URL", "com.drabezo.property.DB");
	private String driver = StringUtil.getResourceBundleValue("DRIVER", "com.drabezo.property.DB");
	
	private static DAOConnector daoConnector;

	/**
	 * Synchronized so that concurrent first calls cannot each build their own instance.
	 */
	public static synchronized DAOConnector getInstance() {
		if (daoConnector == null) {
			daoConnector = new DAOConnector();
		}
		return daoConnector;
	}
	
	/**
	 * Callers must handle null, which comes back when the local security check fails or when
	 * getAuthorizedConnection fails.
	 */
	public Connection getConnection(){
		if(WebUtil.isLocal()){
			if(Security.isSecurityFileExist() && Security.isSecurityFileHasContent()){
				return getAuthorizedConnection();
			} else {
				System.out.println("Unauthorized used of Contoso Software detected.  Please contact support@contoso.example");
				return null;
			}
		} else {
			return getAuthorizedConnection();
		}
	}
	
	/**
	 * Uses the same isLocal test to choose the LOCAL or INTERNET credential keys. Any exception
	 * from loading the driver or connecting is printed, and conn stays null.
	 */
	public Connection getAuthorizedConnection() {
		Connection conn = null;
		String userName = "";
		String password = "";
		try {
			if(WebUtil.isLocal()){
				userName = StringUtil.getResourceBundleValue("USER_ID_LOCAL", "com.drabezo.property.DB");
				password = StringUtil.getResourceBundleValue("PASSWORD_LOCAL", "com.drabezo.property.DB");
			} else {
				userName = StringUtil.getResourceBundleValue("USER_ID_INTERNET", "com.drabezo.property.DB");
				password = StringUtil.getResourceBundleValue("PASSWORD_INTERNET", "com.drabezo.property.DB");
			}
			
			// Loading the driver class lets it register with DriverManager before the connection
			// is requested.
			Class.forName(driver).newInstance();
			conn = DriverManager.getConnection(url, userName, password);
			// With auto-commit off, nothing is saved until the caller commits, and rollback can
			// undo the whole unit of work.
			conn.setAutoCommit(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return conn;
	}

	/**
	 * The close and rollback helpers skip null and print any SQLException without rethrowing it.
	 */
	public void close(PreparedStatement prepStmnt) {
		try {
			if (prepStmnt != null)
				prepStmnt.close();
		} catch (SQLException sqlExcep) {
			sqlExcep.printStackTrace();
		}
	}

	public void close(Connection con) {
		try {
			if (con != null)
				con.close();
		} catch (SQLException sqlExcep) {
			sqlExcep.printStackTrace();
		}
	}	

	public void rollback(Connection con) {
		try {
			if (con != null)
				con.rollback();
		} catch (SQLException sqlExcep) {
			sqlExcep.printStackTrace();
		}
	}

	public void close(ResultSet res) {
		try {
			if (res != null)
				res.close();
		} catch (SQLException sqlExcep) {
			sqlExcep.printStackTrace();
		}
	}

}
