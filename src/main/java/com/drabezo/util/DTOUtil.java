/*
 * Each method scans the list from the front and acts only on the first element whose code,
 * compared ignoring case, or whose id matches, returning the same list so calls can be chained. A
 * list with no match comes back unchanged, and getObjById then returns null.
 */
package com.drabezo.util;

import com.drabezo.DTOBase;

import java.io.Serializable;
import java.util.List;

/**
 * Finds, removes and replaces DTOs in a list by id or by code. The list is changed in place.
 */
public class DTOUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	public static List<DTOBase> removeObjByCode(List<DTOBase> objList, String code) {
		for (int i = 0; i < objList.size(); i++) {
			if (objList.get(i).getCode().equalsIgnoreCase(code)) {
				objList.remove(i);
				// Stopping after the first removal also keeps the loop from stepping past the
				// element that shifts into index i.
				break;
			}
		}
		return objList;
	}

	public static List<DTOBase> removeObjById(List<DTOBase> objList, int id) {
		for (int i = 0; i < objList.size(); i++) {
			if (objList.get(i).getId() == id) {
				objList.remove(i);
				break;
			}
		}
		return objList;
	}

	public static List<DTOBase> replaceObjByCode(List<DTOBase> objList, DTOBase obj) {
		for (int i = 0; i < objList.size(); i++) {
			if (objList.get(i).getCode().equalsIgnoreCase(obj.getCode())) {
				objList.set(i, obj);
				break;
			}
		}
		return objList;
	}

	public static List<DTOBase> replaceObjById(List<DTOBase> objList, DTOBase obj) {
		for (int i = 0; i < objList.size(); i++) {
			// Matches through equals on the two getId() results, while removeObjById and
			// getObjById compare getId() against an int with ==.
			if (objList.get(i).getId().equals(obj.getId())) {
				objList.set(i, obj);
				break;
			}
		}
		return objList;
	}

	public static DTOBase getObjById(List<DTOBase> objList, int id) {
		for (DTOBase obj : objList) {
			if (obj.getId() == id) {
				return obj;
			}
		}
		return null;
	}
}
