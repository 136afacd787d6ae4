/*
 * Plain data holder for a place: the name, province and district strings start empty and the
 * Boolean city flag starts false, so a fresh instance never returns null from its getters.
 */
package com.drabezo.dto;

import com.drabezo.DTOBase;

public class CityDTO extends DTOBase {

	private static final long serialVersionUID = 1L;

	private String name = "";
	private Boolean city = false;
	private String province = "";
	private String district = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Boolean isCity() {
		return city;
	}

	public void setCity(Boolean city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}
}
