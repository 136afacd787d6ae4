/*
 * Reads link records, which drive menus, pages and the action class bound to each link, through
 * two named queries. One query returns all links and the other returns one link by code. rsToObj
 * maps each row to a LinkDTO and copies the label into the display text. The add, update and
 * delete overrides have empty bodies, so links are only read here.
 */
package com.drabezo.dao;

import com.drabezo.DAOBase;
import com.drabezo.DTOBase;
import com.drabezo.dto.LinkDTO;

import java.sql.ResultSet;
import java.util.List;

public class LinkDAO extends DAOBase {

	private static final long serialVersionUID = 1L;
	/**
	 * Keys resolved by getTPDTOList and getTPDTO to the SQL that lists all links or finds one by
	 * code.
	 */
	private String qryLinkList = "LINK_LIST", qryLinkByCode = "LINK_BY_CODE";

	public List<DTOBase> getLinkList() {
		return getTPDTOList(qryLinkList);
	}

	/**
	 * The cast assumes rsToObj built the object, which always yields a LinkDTO here.
	 */
	public LinkDTO getLinkByCode(String code) {
		return (LinkDTO) getTPDTO(qryLinkByCode, code);
	}

	@Override
	public void executeAdd(DTOBase dto) {}

	@Override
	public void executeDelete(DTOBase dto) {}

	@Override
	public void executeUpdate(DTOBase dto) {}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		LinkDTO link = new LinkDTO();
		link.setId((Integer) getDBVal(rs, "id"));
		link.setCode((String) getDBVal(rs, "code"));
		link.setLabel((String) getDBVal(rs, "label"));
		link.setDescription((String) getDBVal(rs, "description"));
		link.setImgSource((String) getDBVal(rs, "img_source"));
		link.setDisplayType((String) getDBVal(rs, "display_type"));
		link.setPage((String) getDBVal(rs, "page"));
		link.setHelpPage((String) getDBVal(rs, "help_page"));
		link.setClassForName((String) getDBVal(rs, "class_for_name"));
		link.setMainLink((Boolean) getDBVal(rs, "is_main_link"));
		link.setLinkGroup((String) getDBVal(rs, "link_group"));
		link.setMainGroup((String) getDBVal(rs, "main_group"));
		link.setTileMainMenu((Boolean) getDBVal(rs, "is_tile_main_menu"));
		link.setGroupMainLink((Boolean) getDBVal(rs, "is_group_main_link"));
		link.setMainMenu((Boolean) getDBVal(rs, "is_main_menu"));
		link.setSubMenu((Boolean) getDBVal(rs, "is_sub_menu"));
		link.setLinkGroupSequence((Double) getDBVal(rs, "link_group_sequence"));
		// Generic pickers show displayText, so copying the label means a link appears under its
		// label, for example a label Users shows as Users.
		link.setDisplayText(link.getLabel());
		return link;
	}

	@Override
	public void executeAddList(List<DTOBase> dtolist) {}
	@Override
	public void executeUpdateList(List<DTOBase> dtolist) {}
	@Override
	public void executeDeleteList(List<DTOBase> dtolist) {}
}
