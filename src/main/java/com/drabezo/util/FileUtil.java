/*
 * Writes, reads and checks small text files and creates one directory; errors are printed rather
 * than thrown.
 */
package com.drabezo.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.Scanner;

public class FileUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	public static void writeText(File file, String text, boolean isAppend) {
		try {		
			BufferedWriter out = new BufferedWriter(new FileWriter(file, isAppend));		
			// The writer is already open here, so the file exists even if it was missing. The
			// break is added only when appending to a file with content, which keeps entries one
			// per line with no leading blank line.
			if(isAppend) {
				if(hasContent(file)) { // file already has content
					out.write("\n"); // add line break
				}				
			}
			out.write(text);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static boolean hasContent(File file) {
		boolean hasContent = false;
		Scanner scanner;
		try {
			scanner = new Scanner(file);
			// hasNext looks for a token, so a file holding only whitespace counts as empty; a
			// missing file also gives false.
			if(scanner.hasNext()) {
				hasContent = true;
			}
			scanner.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}				
		return hasContent;
	}
	
	public static StringBuffer readText(File file, boolean hasNextLine) {
		StringBuffer strBuff  = new StringBuffer();
		Scanner scanner;
		try {
			scanner = new Scanner(file);
			while (scanner.hasNextLine()) {
				// With true, every line, the last included, ends in a line break; with false,
				// lines are joined with no separator.
				if(hasNextLine) { // adding line break
					strBuff.append(scanner.nextLine() + "\n");
				} else {
					strBuff.append(scanner.nextLine());
				}				
			}
			scanner.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return strBuff;
	}
	
	public static boolean createDir(String dirName) { 
		boolean isSuccess = false;
		File file = new File(dirName);
		// An existing directory also returns false, and mkdir makes only the last level, so its
		// parent must already exist.
		if(!file.exists()) {
			try {
				isSuccess = file.mkdir();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}
	
	public static void main(String[] args) {
		File file = new File("C:\\personal file\\scholastech\\country name list.txt");
		StringBuffer strBuff = FileUtil.readText(file, true);
		String[] countryList = strBuff.toString().split("\n");
		String str = "";
		for(int i = 0; i < countryList.length; i++) {
			str += countryList[i].toUpperCase().trim() + "~";
		}
		
		System.out.println(str);
	}
	
}
