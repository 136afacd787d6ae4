/*
 * Mutable carrier for one feed post with no logic of its own; unlike the other DTOs here, every
 * field, including the id, the timestamp and both URLs, starts null, so readers must check each
 * value before use.
 */
package com.drabezo.dto;

import com.drabezo.DTOBase;

import java.net.URL;
import java.util.Date;

/**
 * One post of a Facebook page feed.
 */
public class FBDTO extends DTOBase {

	private static final long serialVersionUID = 1L;

	private String objId;
	private Date createdTimestamp;
	private String type;
	/**
	 * Stored as java.net.URL, so a malformed address has to be rejected by whoever builds the URL
	 * before calling the setter.
	 */
	private URL link;
	private String description;
	private URL mediaSource;

	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public Date getCreatedTimestamp() {
		return createdTimestamp;
	}

	public void setCreatedTimestamp(Date createdTimestamp) {
		this.createdTimestamp = createdTimestamp;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public URL getLink() {
		return link;
	}

	public void setLink(URL link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public URL getMediaSource() {
		return mediaSource;
	}

	public void setMediaSource(URL mediaSource) {
		this.mediaSource = mediaSource;
	}
}
