package com.drabezo.dao;

import com.drabezo.DAOBase;
import com.drabezo.DTOBase;
import com.drabezo.dto.CityDTO;
import com.drabezo.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CityDAO extends DAOBase{

	/** added for Serializable */
	private static final long serialVersionUID = 1L;
	
	//--------------------------------
	// query names
	//--------------------------------
	
	private String qryCityAdd = "CITY_ADD";
	private String qryCityUpdate = "CITY_UPDATE";
	private String qryCityDelete = "CITY_DELETE";
	
	private String qryCityList = "CITY_LIST";
	private String qryCityListSearchByName = "CITY_LIST_SEARCHBY_NAME";
	
	private String qryCityByCode = "CITY_BY_CODE";
	
	//--------------------------------
	// public methods
	//--------------------------------
	
	// -------------------------------------
	// methods using transaction pattern
	// -------------------------------------
	
	@Override
	public void executeAdd(DTOBase obj){
		// get connection from data source
		Connection conn = daoConnector.getConnection();
		
		// construct prepared statement list
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		// city dto
		CityDTO city = (CityDTO)obj;
		
		//set base fields on insert
		city.setCode(StringUtil.getUniqueId());
		city.setBaseDataOnInsert();
		
		// fill up prepared statement list here
		// then execute to db
		add(conn,prepStmntList,city);
		
		// execute
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}
	protected void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		CityDTO city = (CityDTO)obj;
		
		PreparedStatement prepStmnt = null;
		try {			
			// insert
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryCityAdd));
			prepStmnt.setString(1, city.getCode());
			prepStmnt.setString(2, city.getName());
			prepStmnt.setBoolean(3, city.isCity());
			prepStmnt.setString(4, city.getProvince());
			prepStmnt.setString(5, city.getDistrict());
		} catch (SQLException e) {
			e.printStackTrace();
		}		
		prepStmntList.add(prepStmnt);
	}
	
	@Override
	public void executeDelete(DTOBase obj){
		// get connection from data source
		Connection conn = daoConnector.getConnection();
		
		// construct prepared statement list
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		// city dto
		CityDTO city = (CityDTO)obj;
		
		// fill up prepared statement list here
		// then execute to db
		delete(conn,prepStmntList,city);
				
		// execute
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}
	
	protected void delete(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		CityDTO city = (CityDTO)obj;
		
		PreparedStatement prepStmnt = null;
		try {
			// delete
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryCityDelete));
			prepStmnt.setInt(1, city.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}			
		prepStmntList.add(prepStmnt);
	}
	
	@Override
	public void executeUpdate(DTOBase obj){
		// get connection from data source
		Connection conn = daoConnector.getConnection();
		
		// construct prepared statement list
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		// city dto
		CityDTO city = (CityDTO)obj;
		
		//set base fields on update
		city.setBaseDataOnUpdate();
		
		// fill up prepared statement list here
		// then execute to db
		update(conn,prepStmntList,city);
				
		// execute
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}
	
	protected void update(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		CityDTO city = (CityDTO)obj;
		
		PreparedStatement prepStmnt = null;
		try {
			// update
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryCityUpdate));
			prepStmnt.setString(1, city.getName());
			prepStmnt.setBoolean(2, city.isCity());
			prepStmnt.setString(3, city.getProvince());
			prepStmnt.setString(4, city.getDistrict());
			prepStmnt.setInt(5, city.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}			
		prepStmntList.add(prepStmnt);
	}
	
	// -------------------------------------
	// other lists and objects
	// -------------------------------------
	
	@Override
	public void executeAddList(List<DTOBase> objList){
	}
	
	@Override
	public void executeDeleteList(List<DTOBase> objList){
	}

	@Override
	public void executeUpdateList(List<DTOBase> objList){
	}
	
	// -------------------------------------
	// methods using normal mode
	// -------------------------------------
	
	public List<DTOBase> getCityList(){
		return getTPDTOList(qryCityList);
	}
	
	public List<DTOBase> getCityListSearchByName(String searchValue){
		List<Object> paramList = new ArrayList<Object>();
		
		// construct search param
		paramList.add("%" + searchValue + "%"); 
		paramList.add("%" + searchValue + "%");
		paramList.add("%" + searchValue + "%");
				
		return getTPDTOList(qryCityListSearchByName,paramList);
	}
	
	public CityDTO getCityByCode(String code){
		return (CityDTO)getTPDTO(qryCityByCode, code);
	}
	
	//--------------------------------
	// super class overridden methods
	//--------------------------------
	
	/**
	 * Handle the assignment of values from resultset 
	 * to the corresponding dto object.
	 */
	@Override
	protected DTOBase rsToObj(ResultSet resultSet){
		CityDTO city = new CityDTO();
		
		city.setId((Integer)getDBVal(resultSet, "id"));
		city.setCode((String)getDBVal(resultSet, "code"));
		city.setName((String)getDBVal(resultSet, "name"));
		city.setCity((Boolean)getDBVal(resultSet, "is_city"));
		city.setProvince((String)getDBVal(resultSet, "province"));
		city.setDistrict((String)getDBVal(resultSet, "district"));
		
		//--------------------------
		// display text
		//--------------------------
		city.setDisplayText(city.getName() + " - " + city.getProvince());
		
		return city;
	}
	
	//--------------------------------
	// main method
	//--------------------------------
	public static void main(String[] args) {
		new CityDAO();
	}
}
