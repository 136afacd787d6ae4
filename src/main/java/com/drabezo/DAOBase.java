/*
 * Shared JDBC plumbing for data-access classes: parameter binding, a query runner that retries,
 * reading a column by name, and a runner that applies insert, update and delete statements as one
 * transaction. Each read helper takes its own connection from the DAOConnector singleton and
 * prepares SQL looked up by key in a resource bundle. It runs that SQL through executeSelect, maps
 * rows with the subclass's rsToObj, and closes everything through closeDB before returning. For
 * writes, a subclass prepares statements on one connection, can queue an audit row with
 * addAuditTrail, and passes the list to executeIUD, which runs, commits or rolls back, and closes
 * them. SQL failures are printed and come back as null, a partial or empty list, or a failure
 * Message rather than as thrown exceptions.
 */
package com.drabezo;

import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for the DAOs. Subclasses map rows through rsToObj and implement the write actions. The
 * TP-prefixed readers take SQL from the com.drabezo.property.SQL bundle, and the other readers
 * take it from getQueryStatement's bundle.
 */
public abstract class DAOBase implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Public names for the three write actions; each action also has its own pair of abstract
	 * methods below, one for a single DTO and one for a list.
	 */
	public static final String DAO_ACTION_ADD = "ADD";
	public static final String DAO_ACTION_UPDATE = "UPDATE";
	public static final String DAO_ACTION_DELETE = "DELETE";
	/**
	 * Created empty by the constructor and replaced wholesale by setResult; getResult returns this
	 * same instance, so callers that change it change the DAO's state.
	 */
	protected Map result;
	
	/**
	 * Set once per DAO in the constructor and used by closeDB; the reader methods and executeIUD
	 * fetch the singleton into a local of the same name instead.
	 */
	protected DAOConnector daoConnector;
	 
	/**
	 * Called by every reader with the cursor already on a row. It must read only that row and
	 * leave the cursor where it is, because the list readers advance it with their own next()
	 * loop, and moving it here would skip rows. The result set is closed right after the reader
	 * finishes, so the returned DTO must keep plain values, not the result set. An unchecked
	 * exception thrown here is not caught by the readers, but closeDB still runs in their finally
	 * blocks.
	 */
	protected abstract DTOBase rsToObj(ResultSet resultSet);
	public abstract void executeAdd(DTOBase dto);
	public abstract void executeAddList(List<DTOBase> dtoList);
	public abstract void executeUpdate(DTOBase dto);
	public abstract void executeUpdateList(List<DTOBase> dtoList);
	public abstract void executeDelete(DTOBase dto);
	public abstract void executeDeleteList(List<DTOBase> dtoList);
	
	public Map getResult()
	{
	   return result;
	}

	public void setResult(Map result)
	{
	   this.result = result;
	}
	
	/**
	 * Each DAO instance fetches the connector singleton once and starts with an empty result map.
	 */
	public DAOBase ()
	{
	   daoConnector = DAOConnector.getInstance();
	   result = new HashMap();
	}
	
	/**
	 * Binds one value to a 1-based placeholder; executeSelect passes list position i as index i+1.
	 */
	private void setStatement(PreparedStatement prepStmnt, Object param, int index) throws SQLException
	{
	    // Dispatch is on the exact runtime class name. Any class not listed, such as Double, Long
	    // or java.sql.Date, is handed to the driver as it is. A null parameter throws
	    // NullPointerException here, which this method does not catch.
	    String dataType = param.getClass().getCanonicalName();
        try
        {
        	// The name comparison ignores case, but a canonical class name has one fixed spelling,
        	// so only exact types match: a subclass of Date other than Timestamp falls through to
        	// setObject.
        	if (dataType.equalsIgnoreCase("java.lang.String"))
            {
                prepStmnt.setString(index, param.toString());
            }
            else if (dataType.equalsIgnoreCase("java.lang.Integer"))
            {
                prepStmnt.setInt(index, Integer.parseInt(param.toString()));
            }
            else if (dataType.equalsIgnoreCase("java.util.Date") ||
            		 dataType.equalsIgnoreCase("java.sql.Timestamp"))
            {
                // Only year, month and day reach the driver, and they are sent as a string, not a
                // date type, so the column's SQL conversion decides how it is stored. A new
                // SimpleDateFormat is built on each call.
                prepStmnt.setString(index, 
                                     new SimpleDateFormat("yyyy-MM-dd").format(param));
            }
        	else if(dataType.equalsIgnoreCase("java.lang.Boolean"))
        	{
        		// Booleans become 1 or 0 rather than a SQL boolean: Boolean.TRUE gives "true" and
        		// binds 1, and Boolean.FALSE binds 0.
        		int val = String.valueOf(param).equalsIgnoreCase("true") ? 1 : 0;
        		prepStmnt.setInt(index, val);
        	}
        	else
        		prepStmnt.setObject(index, param);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            throw e;
        }
	}
	
	/**
	 * Returns an open ResultSet that the caller must close together with the statement and
	 * connection, as the readers do through closeDB. A null paramList binds nothing, so a query
	 * without placeholders can pass null. A list of two values binds positions 1 and 2 in list
	 * order, so the list must follow the placeholder order in the SQL.
	 */
	protected ResultSet executeSelect(Connection conn, PreparedStatement prepStmnt, 
	                                  List<Object> paramList, boolean isDebug) throws SQLException
	{
        ResultSet resultSet = null;
        int numOfReTry = 0; // number of retries before giving up
        boolean retry = false;
        
        do
        {
            retry = false;
            try
            {
                if (paramList != null)
                {
                    for (int i = 0; i < paramList.size(); i++)
                    {
                    	Object param = paramList.get(i);
                    	setStatement(prepStmnt, param, i+1);
                    }
                }
                // The debug print comes after the query has run, so a failing pass prints only the
                // stack trace. What println shows for a statement depends on the driver's
                // toString.
                resultSet = prepStmnt.executeQuery();
                
                if (isDebug)
                    System.out.println(prepStmnt);
            }
            catch (Exception e)
            {
                System.out.println("StaleConnection..retry: " + numOfReTry);
                // A count of 0 or 1 allows another pass and 2 stops, so the query runs at most
                // three times. The parameters are bound again on the same statement each pass.
                // If no attempt succeeded, an SQLException tells the caller. The "StaleConnection"
                // line is printed for every exception type, including a NullPointerException from
                // setStatement.
                if (numOfReTry < 2)
                {
                    numOfReTry++;
                    retry = true;
                }
                else
                    retry = false;
                
                e.printStackTrace();
            }
        } while (retry);
        
        // A null result here means all three passes threw, because a successful executeQuery hands
        // back a result set.
        if (resultSet == null)
            throw new SQLException("The query failed on every attempt");
        return resultSet;
	}
	
	/**
	 * Passing null for any argument is allowed, which lets the readers call this from finally even
	 * when preparation failed and only the connection exists.
	 */
	protected void closeDB(Connection conn, ResultSet resultSet, PreparedStatement prepStmnt)
	{
        // Resources are closed in the order statement, result set, connection. Each close skips
        // null and prints its own SQLException, so the connection is always closed.
        daoConnector.close(prepStmnt);
        daoConnector.close(resultSet);
        daoConnector.close(conn);
	}
	
    /**
     * Both lookups go through StringUtil.getResourceBundleValue with the same key and differ only
     * in the bundle base name; the TP readers use this one and the other readers use
     * getQueryStatement.
     */
    protected String getTPQueryStatement(String qryName)
    {
        return StringUtil.getResourceBundleValue(qryName, "com.drabezo.property.SQL");
    }
	
	protected String getQueryStatement(String qryName)
	{
        return StringUtil.getResourceBundleValue(qryName, "com.ezshop.property.SQL");
	}
	
	/**
	 * Binds the seven values in a fixed order, so the AUDIT_TRAIL_ADD SQL must list its
	 * placeholders as record code, transaction type, table, before image, after image, added-by
	 * and timestamp. conn should be the same connection as the statements already in
	 * prepStmntList, so that executeIUD's commit or rollback on that connection also covers the
	 * audit row.
	 */
	protected void addAuditTrail(Connection conn, List<PreparedStatement> prepStmntList,
	                             String recordCode, String trxnType, String tableName, 
	                             String imgBefore, String imgAfter, String addedBy, 
	                             Timestamp addedTimestamp)
	{
	    String qryName = "AUDIT_TRAIL_ADD";
	    PreparedStatement prepStmnt = null;
	    
	    try
        {
	        prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
            prepStmnt.setString(1, recordCode);
            prepStmnt.setString(2, trxnType);
            prepStmnt.setString(3, tableName);
            prepStmnt.setString(4, imgBefore);
            prepStmnt.setString(5, imgAfter);
            prepStmnt.setString(6, addedBy);
            prepStmnt.setTimestamp(7, addedTimestamp);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
		// The audit statement is only prepared here. It runs when the list is passed to
		// executeIUD, in order with the other statements, so it commits or rolls back together
		// with them. If preparation fails, null is still appended and executeIUD rolls back.
		prepStmntList.add(prepStmnt);
	}
	
    /**
     * Finds a column by name or label and returns its value boxed according to the class the
     * driver reports for it. The match ignores case, so "amount" finds AMOUNT. A column whose
     * reported class is not one of the six handled types does not stop the scan; if no later
     * column matches with a handled type, the method returns null. An SQLException also returns
     * null, so null does not tell a missing column from a failed read.
     */
    protected Object getDBVal(ResultSet resultSet, String columnName)
    {
        try
        {
            // Metadata columns are 1-based, so index i reads column i+1; the metadata is fetched
            // again on each call.
            for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++)
            {
                if (resultSet.getMetaData().getColumnName(i + 1).equalsIgnoreCase(columnName) ||
                    resultSet.getMetaData().getColumnLabel(i + 1).equalsIgnoreCase(columnName))
                {
                    // The value is read back by columnName, not by index, so when the match was on
                    // a label the driver must also resolve that label by name.
                    String dataType = resultSet.getMetaData().getColumnClassName(i + 1);
                    // For SQL NULL, JDBC's getInt, getDouble and getBoolean return 0, 0.0 and
                    // false, so a null INT column yields 0 here. A null string yields "", while a
                    // null Date or Timestamp stays null.
                    if (dataType.equalsIgnoreCase("java.lang.Integer"))
                        return resultSet.getInt(columnName);
                    else if (dataType.equalsIgnoreCase("java.lang.Double"))
                        return resultSet.getDouble(columnName);
                    else if (dataType.equalsIgnoreCase("java.lang.String"))
                        return resultSet.getString(columnName) == null ? "" : resultSet.getString(columnName);
                    else if (dataType.equalsIgnoreCase("java.lang.Boolean"))
                        return resultSet.getBoolean(columnName);
                    else if (dataType.equalsIgnoreCase("java.sql.Date"))
                        return resultSet.getDate(columnName);
                    else if (dataType.equalsIgnoreCase("java.sql.Timestamp"))
                        return resultSet.getTimestamp(columnName);
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        
        return null;
    }

	/**
	 * Runs every statement in list order on the caller's connection and turns the outcome into a
	 * Message instead of throwing. Commit and rollback are called directly on conn, so the
	 * statements form one transaction only if the connection has auto-commit off; with auto-commit
	 * on, JDBC makes commit throw SQLException, which sends control into the retry path. This
	 * overload prints each statement before running it when isDebug is set; otherwise it matches
	 * the two-argument form line for line, so changes must go into both.
	 */
	protected Message executeIUD(Connection conn, List<PreparedStatement> prepStmntList, boolean isDebug)
	{  
        // This local comes from the same getInstance call that the constructor stores in the
        // field.
        DAOConnector daoConnector = DAOConnector.getInstance();
        Message message = new Message();
        
		boolean isSuccess = true;
        int numOfReTry = 0; // number of retries before giving up
        boolean retry = false;
        
        do
        {
            retry = false;
            isSuccess = true;
	        try
	        {
	            for (PreparedStatement prepStmnt: prepStmntList)
	            {
	                if (isDebug)
	                    System.out.println(prepStmnt);
	                // An update count of 0, or a statement that could not be prepared, counts as
	                // failure. The remaining statements are skipped and the whole list is rolled
	                // back, so a statement that touches no rows fails the entire batch.
	                if (prepStmnt == null || prepStmnt.executeUpdate() == 0)
	                {
	                    isSuccess = false;
	    				message.constructMsg("MSG_CLASS_ACTION_FAIL", 
	    				                     new String[] {"One of the prepared statement execute 0"});
	                    break;
	                }
	            }
	            
	            // An empty list reaches this point with isSuccess still true, so it commits
	            // nothing and reports success.
	            if (isSuccess)
	            {
	            	conn.commit();
	                message.constructMsg("MSG_CLASS_SUCCESS");
	            }
	            else
	            {
	                // If this rollback itself throws, control goes to the catch below and the
	                // whole list is retried.
	                conn.rollback();
	                message.constructMsg("MSG_CLASS_ACTION_FAIL", 
	                		             new String[]{"Rollback due to some data problem"});
	            }
	            
	        }
	        catch (SQLException e)
	        {
                // This uses the same bound as executeSelect: at most two retries, so three passes.
                // Each retry rolls back and runs the statements again on their own connection.
                if (numOfReTry < 2)
                {
                    numOfReTry++;
                    daoConnector.rollback(conn);
                    retry = true;
                }
                else
                    retry = false;
	            
	            // Each failing pass calls constructMsg again on the same Message, this time with
	            // the text of that pass's exception.
	            isSuccess = false;
				message.constructMsg("MSG_CLASS_ACTION_FAIL", 
				                     new String[]{e.getMessage()});
	            e.printStackTrace();
	        }
	        finally
	        {
	            // After the last pass, whether it succeeded or failed, the statements and the
	            // connection passed in are closed before this method returns, so callers must not
	            // use them afterwards.
	            if (!retry)
	            {
	                for (PreparedStatement prepStmnt: prepStmntList)
	                    daoConnector.close(prepStmnt);
	                daoConnector.close(conn);
	            }
	        }
        } while (retry);
		
		return message;
	}
	
	/**
	 * Same transaction, retry and closing rules as the debug overload above, with no statement
	 * printing.
	 */
	protected Message executeIUD(Connection conn, List<PreparedStatement> prepStmntList)
	{
        DAOConnector daoConnector = DAOConnector.getInstance();
        Message message = new Message();
        
		boolean isSuccess = true;
        int numOfReTry = 0; // number of retries before giving up
        boolean retry = false;
        
        do
        {
            retry = false;
            isSuccess = true;
	        try
	        {
	            for (PreparedStatement prepStmnt: prepStmntList)
	            {
	                // A null entry, for example from a failed addAuditTrail, or an update count of
	                // 0 stops the loop, and the rollback below undoes the statements that already
	                // ran.
	                if (prepStmnt == null || prepStmnt.executeUpdate() == 0)
	                {
	                    isSuccess = false;
	    				message.constructMsg("MSG_CLASS_ACTION_FAIL", 
	    				                     new String[] {"One of the prepared statement execute 0"});
	                    break;
	                }
	            }
	            
	            if (isSuccess)
	            {
	            	conn.commit();
	                message.constructMsg("MSG_CLASS_SUCCESS");
	            }
	            else
	            {
	                // A rollback for a data problem does not count as a retry, because only an
	                // SQLException sets retry; the Message carries the failure and the resources
	                // are closed in finally.
	                conn.rollback();
	                message.constructMsg("MSG_CLASS_ACTION_FAIL", 
	                		             new String[]{"Rollback due to some data problem"});
	            }
	        }
	        catch (SQLException e)
	        {
                // Up to two retries, three passes in all, and each retry rolls back through
                // DAOConnector first so the next pass starts clean.
                if (numOfReTry < 2)
                {
                    numOfReTry++;
                    daoConnector.rollback(conn);
                    retry = true;
                }
                else
                    retry = false;
	            
	            isSuccess = false;
				message.constructMsg("MSG_CLASS_ACTION_FAIL", 
				                     new String[]{e.getMessage()});
	            e.printStackTrace();
	        }
	        finally
	        {
	            if (!retry)
	            {
	                for (PreparedStatement prepStmnt: prepStmntList)
	                    daoConnector.close(prepStmnt);
	                daoConnector.close(conn);
	            }
	        }
        } while (retry);
		
		return message;
	}

    /**
     * Returns the first row of a parameterless query from the TP bundle, mapped by rsToObj, or
     * null when there is no row or an SQLException is thrown. Rows after the first are ignored.
     * The connection is opened here and closed in finally, so the caller never sees it.
     */
    protected DTOBase getTPDTO(String qryName)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        DTOBase dto = null;
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, null, false);
            // Only one call to next(), so a query that can match several rows returns whichever
            // row the database sends first.
            if (resultSet.next())
                dto = rsToObj(resultSet);
        }
        catch (SQLException e)
        {
            // After executeSelect has given up on all three passes, its SQLException lands here
            // and the method returns null, the same as for an empty result.
            e.printStackTrace();
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
        
        return dto;
    }
    
    /**
     * Same as the one-argument form, but executeSelect prints the statement after it runs when
     * isDebug is set.
     */
    protected DTOBase getTPDTO(String qryName, boolean isDebug)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        DTOBase dto = null;
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, null, isDebug);
            if (resultSet.next())
                dto = rsToObj(resultSet);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
        
        return dto;
    }
    
    /**
     * The single value is wrapped in a one-element list and bound to placeholder 1. A null param
     * becomes a list holding null, which makes setStatement throw on all three passes;
     * executeSelect then throws SQLException and this method returns null.
     */
    protected DTOBase getTPDTO(String qryName, Object param)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        DTOBase dto = null;
        List<Object> paramList = new ArrayList<Object>();
        paramList.add(param);
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, paramList, false);
            if (resultSet.next())
                dto = rsToObj(resultSet);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
        
        return dto;
    }
    
    /**
     * Single-value form with debug printing; the value is bound to placeholder 1.
     */
    protected DTOBase getTPDTO(String qryName, Object param, boolean isDebug)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        DTOBase dto = null;
        List<Object> paramList = new ArrayList<Object>();
        paramList.add(param);
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
            if (resultSet.next())
                dto = rsToObj(resultSet);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
        
        return dto;
    }
    
    /**
     * paramList is bound in order to placeholders 1 to n and may be null for a query without
     * parameters.
     */
    protected DTOBase getTPDTO(String qryName, List<Object> paramList)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        DTOBase dto = null;
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, paramList, false);
            if (resultSet.next())
                dto = rsToObj(resultSet);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
        
        return dto;
    }
    
    /**
     * List-parameter form with debug printing; same first-row and null-on-failure rules.
     */
    protected DTOBase getTPDTO(String qryName, List<Object> paramList, boolean isDebug)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        DTOBase dto = null;
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
            if (resultSet.next())
                dto = rsToObj(resultSet);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
        
        return dto;
    }
    
    /**
     * Maps every row, in the order the database returns them, into a new list. The return in try
     * is evaluated before finally runs closeDB, and each row was mapped while the result set was
     * still open. The result is never null: no rows gives an empty list. An SQLException part way
     * through the loop returns the rows mapped up to that point.
     */
    protected List<DTOBase> getTPDTOList(String qryName)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        List<DTOBase> list = new ArrayList<DTOBase>();
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, null, false);
            while (resultSet.next())
                list.add(rsToObj(resultSet));
                
            return list;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return list;
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
    }
    
    /**
     * As the no-parameter list reader, with the statement printed after it runs when isDebug is
     * set.
     */
    protected List<DTOBase> getTPDTOList(String qryName, boolean isDebug)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        List<DTOBase> list = new ArrayList<DTOBase>();
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, null, isDebug);
            while (resultSet.next())
                list.add(rsToObj(resultSet));
                
            return list;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return list;
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
    }
    
    /**
     * The single value is bound to placeholder 1 through a one-element list; a null value ends
     * with an empty list after the three failed passes in executeSelect.
     */
    protected List<DTOBase> getTPDTOList(String qryName, Object param)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        List<DTOBase> list = new ArrayList<DTOBase>();
        List<Object> paramList = new ArrayList<Object>();
        paramList.add(param);
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, paramList, false);
            while (resultSet.next())
                list.add(rsToObj(resultSet));
                
            return list;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return list;
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
    }
    
    /**
     * Single-value list reader with debug printing.
     */
    protected List<DTOBase> getTPDTOList(String qryName, Object param, boolean isDebug)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        List<DTOBase> list = new ArrayList<DTOBase>();
        List<Object> paramList = new ArrayList<Object>();
        paramList.add(param);
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
            while (resultSet.next())
                list.add(rsToObj(resultSet));
                
            return list;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return list;
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
    }
    
    /**
     * Binds paramList in order; a null list binds nothing.
     */
    protected List<DTOBase> getTPDTOList(String qryName, List<Object> paramList)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        List<DTOBase> list = new ArrayList<DTOBase>();
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, paramList, false);
            while (resultSet.next())
                list.add(rsToObj(resultSet));
                
            return list;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return list;
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
    }
    
    /**
     * List-parameter list reader with debug printing.
     */
    protected List<DTOBase> getTPDTOList(String qryName, List<Object> paramList, boolean isDebug)
    {
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
        ResultSet resultSet = null;
        PreparedStatement prepStmnt = null;
        List<DTOBase> list = new ArrayList<DTOBase>();
        
        try
        {
        	prepStmnt = conn.prepareStatement(getTPQueryStatement(qryName));
            resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
            while (resultSet.next())
                list.add(rsToObj(resultSet));
                
            return list;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return list;
        }
        finally
        {
            closeDB(conn, resultSet, prepStmnt);
        }
    }
    
	/**
	 * Same first-row reader as getTPDTO, but the SQL key is looked up through getQueryStatement,
	 * so the same key name can resolve to different SQL than in the TP readers.
	 */
	protected DTOBase getDTO(String qryName)
	{
	    DAOConnector daoConnector = DAOConnector.getInstance();
	    Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try
		{
	    	prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
	        resultSet = executeSelect(conn, prepStmnt, null, false);
	        if (resultSet.next())
	            dto = rsToObj(resultSet);
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	    
	    return dto;
	}
	
	/**
	 * First-row reader with debug printing, using the getQueryStatement bundle.
	 */
	protected DTOBase getDTO(String qryName, boolean isDebug)
	{
	    DAOConnector daoConnector = DAOConnector.getInstance();
	    Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try
		{
		    prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		    resultSet = executeSelect(conn, prepStmnt, null, isDebug);
		    if (resultSet.next())
		        dto = rsToObj(resultSet);
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	    
	    return dto;
	}
	
	/**
	 * Binds one value to placeholder 1 and returns the first mapped row or null.
	 */
	protected DTOBase getDTO(String qryName, Object param)
	{
	    DAOConnector daoConnector = DAOConnector.getInstance();
	    Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try
		{
		    prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		    resultSet = executeSelect(conn, prepStmnt, paramList, false);
		    if (resultSet.next())
		        dto = rsToObj(resultSet);
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	    
	    return dto;
	}
	
	/**
	 * Single-value first-row reader with debug printing.
	 */
	protected DTOBase getDTO(String qryName, Object param, boolean isDebug)
	{
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try
		{
		    prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		    resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
		    if (resultSet.next())
		        dto = rsToObj(resultSet);
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	    
	    return dto;
	}
	
	/**
	 * Binds paramList in order to placeholders 1 to n; null on no row or on SQL failure.
	 */
	protected DTOBase getDTO(String qryName, List<Object> paramList)
	{
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try
		{
		    prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		    resultSet = executeSelect(conn, prepStmnt, paramList, false);
		    if (resultSet.next())
		        dto = rsToObj(resultSet);
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	    
	    return dto;
	}
	
	/**
	 * List-parameter first-row reader with debug printing.
	 */
	protected DTOBase getDTO(String qryName, List<Object> paramList, boolean isDebug)
	{
        DAOConnector daoConnector = DAOConnector.getInstance();
        Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		DTOBase dto = null;
		
		try
		{
		    prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		    resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
		    if (resultSet.next())
		        dto = rsToObj(resultSet);
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	    
	    return dto;
	}
	
	/**
	 * Same all-rows reader as getTPDTOList, with SQL from getQueryStatement; it returns an empty
	 * or partial list, never null, on failure.
	 */
	protected List<DTOBase> getDTOList(String qryName)
	{
	    DAOConnector daoConnector = DAOConnector.getInstance();
	    Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		
		try
		{
	    	prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
	        resultSet = executeSelect(conn, prepStmnt, null, false);
	        while (resultSet.next())
	            list.add(rsToObj(resultSet));
	            
	        return list;
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		    return list;
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	}
	
	/**
	 * All-rows reader with debug printing.
	 */
	protected List<DTOBase> getDTOList(String qryName, boolean isDebug)
	{
	    DAOConnector daoConnector = DAOConnector.getInstance();
	    Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		
		try
		{
		    prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		    resultSet = executeSelect(conn, prepStmnt, null, isDebug);
		    while (resultSet.next())
		        list.add(rsToObj(resultSet));
		        
		    return list;
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		    return list;
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	}
	
	/**
	 * Binds one value to placeholder 1 and maps every returned row.
	 */
	protected List<DTOBase> getDTOList(String qryName, Object param)
	{
	    DAOConnector daoConnector = DAOConnector.getInstance();
	    Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try
		{
	    	prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
	        resultSet = executeSelect(conn, prepStmnt, paramList, false);
	        while (resultSet.next())
	            list.add(rsToObj(resultSet));
	            
	        return list;
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		    return list;
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	}
	
	/**
	 * Single-value all-rows reader with debug printing.
	 */
	protected List<DTOBase> getDTOList(String qryName, Object param, boolean isDebug)
	{
	    DAOConnector daoConnector = DAOConnector.getInstance();
	    Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(param);
		
		try
		{
		    prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		    resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
		    while (resultSet.next())
		        list.add(rsToObj(resultSet));
		        
		    return list;
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		    return list;
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	}
	
	/**
	 * Binds paramList in order and maps every returned row into a new list.
	 */
	protected List<DTOBase> getDTOList(String qryName, List<Object> paramList)
	{
	    DAOConnector daoConnector = DAOConnector.getInstance();
	    Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		
		try
		{
		    prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		    resultSet = executeSelect(conn, prepStmnt, paramList, false);
		    while (resultSet.next())
		        list.add(rsToObj(resultSet));
		        
		    return list;
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		    return list;
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	}
	
	/**
	 * List-parameter all-rows reader with debug printing; resources are closed in finally after
	 * the list has been built.
	 */
	protected List<DTOBase> getDTOList(String qryName, List<Object> paramList, boolean isDebug)
	{
	    DAOConnector daoConnector = DAOConnector.getInstance();
	    Connection conn = daoConnector.getConnection();
		ResultSet resultSet = null;
		PreparedStatement prepStmnt = null;
		List<DTOBase> list = new ArrayList<DTOBase>();
		
		try
		{
		    prepStmnt = conn.prepareStatement(getQueryStatement(qryName));
		    resultSet = executeSelect(conn, prepStmnt, paramList, isDebug);
		    while (resultSet.next())
		        list.add(rsToObj(resultSet));
		        
		    return list;
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		    return list;
		}
		finally
		{
		    closeDB(conn, resultSet, prepStmnt);
		}
	}
}
