/*
 * Checks two files under user.dir\security: a log of "~"-separated records ending in a timestamp,
 * and a key of two hex numbers joined by "-". The four isSecurity methods are meant to run in the
 * order MainController calls them, because later ones parse the key and log and would throw on a
 * missing or malformed file. The key's first number, read as decimal digits, is an MMddyyyy end
 * date, and the two numbers must add up to the drive serial from getHDSN. getPublicKey builds keys
 * in that form.
 */
package com.drabezo;

import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Date;

public class Security implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final String SESSION_ACTIVATION_KEY = "SESSION_ACTIVATION_KEY";
	private static File keyFile = new File(System.getProperty("user.dir") + "\\security\\Key.rgc");
	private static File logFile = new File(System.getProperty("user.dir") + "\\security\\Logs.rgc");
	
	public Security() {}
	
	/**
	 * Writes nothing unless the log file already exists; the timestamp is the last field, which
	 * getLastLoginTimeStampStr reads back.
	 */
	public static void appendLogInfo(String processTimeDuration, String processMemoryConsumed, SessionInfo sessionInfo){
		if(logFile.exists()){
			String text = "";
			text = processTimeDuration + "~" + processMemoryConsumed + "~" + sessionInfo.getCurrentUser().getCode() + 
					"~" + sessionInfo.getCurrentLink().getCode() + "~" + DateTimeUtil.getCurrentTimestamp();
			FileUtil.writeText(logFile, text, true);
		}
	}
	
	/**
	 * Overwrites the key only if the file already exists.
	 */
	public static void writeKey(String key){
		if(keyFile.exists()){
			FileUtil.writeText(keyFile, key, false);
		}
	}
	
	public static boolean isSecurityFileExist(){
		boolean isExist = true;
		if(!isLogFileExist()){
			isExist = false;
		} else if(!isKeyFileExist()){
			isExist = false;
		}
		return isExist;
	}
	
	/**
	 * Unlike the other grouped checks, both files are tested here.
	 */
	public static boolean isSecurityFileHasContent(){
		boolean hasContent = true;
		if(!isLogFileHasContent()){
			hasContent = false;
		}
		if(!isKeyFileHasContent()){
			hasContent = false;
		}
		return hasContent;
	}
	
	/**
	 * The date comparison runs only after the format check, since parsing a bad string first could
	 * fail.
	 */
	public static boolean isSecurityLogFileValid(){
		boolean isValid = true;
		if(!isLogFileValid()){
			isValid = false;
		} else if(!isLastLoginTimeStampBeforeCurrentTimestamp()){
			isValid = false;
		}
		return isValid;
	}
	
	public static boolean isSecurityKeyFileValid(){
		boolean isValid = true;
		if(!isKeyFileValid()){
			isValid = false;
		} else if(!isKeyHDSNMatch()){
			isValid = false;
		} else if(!isKeyActive()){
			isValid = false;
		}
		return isValid;
	}
	
	public static boolean isKeyFileExist(){
		return keyFile.exists();
	}
	
	public static boolean isKeyFileHasContent(){
		return FileUtil.hasContent(keyFile);
	}

	/**
	 * Example: key "A-5" gives 10 + 5 = 15, which must equal the serial. Throws if the key has no
	 * "-".
	 */
	public static boolean isKeyHDSNMatch(){
		boolean isMatch = false;
		String [] keys = getKey().split("-");
		int key1 = Integer.parseInt(keys[0], 16);
		int key2 = Integer.parseInt(keys[1], 16);
		if(getHDSN() == key1 + key2){
			isMatch = true;
		}
		return isMatch;
	}
	
	public static boolean isKeyActive(){
		boolean isActive = false;
		if(getEndDate().after(DateTimeUtil.getCurrentTimestamp())){
			isActive = true;
		}
		return isActive;
	}
	
	public static boolean isLogFileExist(){
		return logFile.exists();
	}
	
	public static boolean isLogFileHasContent(){
		return FileUtil.hasContent(logFile);
	}
	
	/**
	 * Only checks that there are exactly two parts; the hex contents are parsed later.
	 */
	public static boolean isKeyFileValid(){
		boolean isValid = false;
		String [] keys = getKey().split("-");
		if(keys.length == 2){
			isValid = true;
		}
		return isValid;
	}
	
	public static boolean isLogFileValid(){
		return DateTimeUtil.isValidDateTime(getLastLoginTimeStampStr(), "yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 * A last timestamp later than now marks the log invalid.
	 */
	public static boolean isLastLoginTimeStampBeforeCurrentTimestamp(){
		boolean isValid = true;
		java.util.Date currentTimestamp = DateTimeUtil.getCurrentTimestamp();
		java.util.Date lastLoginTimeStamp = DateTimeUtil.getStrToDateTime(getLastLoginTimeStampStr(), "yyyy-MM-dd HH:mm:ss");
		if(lastLoginTimeStamp.after(currentTimestamp)){
			isValid = false;
		}
		return isValid;
	}
	
	/**
	 * Dates in months 01 to 09 lose their leading zero when parsed as an int, so seven digits get
	 * it back before MMddyyyy parsing.
	 */
	public static Date getEndDate(){
		String dateStr = String.valueOf(Integer.parseInt(getKey().split("-")[0], 16));
		if(dateStr.length() == 7){
			dateStr = "0" + dateStr;
		}
		return DateTimeUtil.getStrToDateTime(dateStr, "MMddyyyy");
	}
	
	/**
	 * Generates a key only when this machine's serial equals the fixed value; key2 is the absolute
	 * difference, so key1 + key2 gives hdSN back when hdSN is at least the date number.
	 */
	public static String getPublicKey(int hdSN, String endDateStr){
		if(getHDSN() == 466712826){
			if(DateTimeUtil.isValidDateTime(endDateStr, "MMddyyyy")){
				String key1 = Integer.toHexString(Integer.parseInt(endDateStr));
				String key2 = Integer.toHexString(Math.abs(hdSN - Integer.parseInt(endDateStr)));
				return key1.toUpperCase() + "-" + key2.toUpperCase();
			}
			return "Invalid Date";
		}
		return "Invalid Source Generator";
	}
	
	private static String getKey(){
		return FileUtil.readText(keyFile, false).toString();
	}
	
	// Reads the serial number of drive C: through a temporary VBScript
	public static int getHDSN() {
		String result = "";
		try {
			File file = File.createTempFile("rgcSoftware", ".vbs");
			file.deleteOnExit();
			FileWriter fw = new java.io.FileWriter(file);
			String vbs = "Set objFSO = CreateObject(\"Scripting.FileSystemObject\")\n"
					+ "Set colDrives = objFSO.Drives\n"
					+ "Set objDrive = colDrives.item(\"C:\\\")\n"
					+ "Wscript.Echo objDrive.SerialNumber";
			fw.write(vbs);
			fw.close();
			Process p = Runtime.getRuntime().exec("cscript //NoLogo \"" + file.getPath() + "\"");
			String line;
			BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
			while ((line = input.readLine()) != null) {
				result += line;
			}
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Math.abs(Integer.parseInt(result.trim()));
	}
	
	public static String getLastLoginTimeStampStr(){
		String strDate = "";
		try {
			RandomAccessFile rFile = new RandomAccessFile(logFile,"r");
			// The last 21 bytes are taken to be a 19-character yyyy-MM-dd HH:mm:ss timestamp and a
			// two-byte line end; an I/O error returns "".
			rFile.seek (logFile.length() - 21);
			strDate = rFile.readLine();
			strDate = strDate.substring(0, 19);
			rFile.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return strDate;
	}
	
	/**
	 * Prints the working directory the file paths are built from, and whether both files exist.
	 */
	public static void main(String args[]) {
		System.out.println(System.getProperty("user.dir"));
		System.out.println(isSecurityFileExist());
	}
}
