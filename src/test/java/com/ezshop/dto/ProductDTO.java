package com.ezshop.dto;

import com.drabezo.DTOBase;

/**
 * Test data: a DTO of the target project, for the code generator.
 */
public class ProductDTO extends DTOBase {
	private static final long serialVersionUID = 1L;
	private String name;
	private Double price;
	private Boolean active;
}
