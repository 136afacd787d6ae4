package com.drabezo.util;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ClassUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	// The class's own private instance fields, in declaration order; static ones are left out
	public static List<Field> getPrivateFieldList(Class<?> classObj) {
		List<Field> fieldList = new ArrayList<Field>();
		for (Field field : classObj.getDeclaredFields()) {
			if (Modifier.isPrivate(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
				fieldList.add(field);
			}
		}
		return fieldList;
	}
}
