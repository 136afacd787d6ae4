/*
 * Keeps the links assigned to each user, storing for every pair the link code and the link's
 * tile-menu flag. UserDAO.executeUpdate drives it: it reads the stored links, then calls delete
 * and add to queue statements on its own connection and list. The generic add, update and delete
 * overrides have empty bodies. Rows read back become LinkDTOs that hold only a code and the flag.
 */
package com.drabezo.dao;

import com.drabezo.DAOBase;
import com.drabezo.DTOBase;
import com.drabezo.dto.LinkDTO;
import com.drabezo.dto.UserDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * The links a user holds. Each row gives the link code and whether it shows on the tile menu.
 */
public class UserLinkDAO extends DAOBase {

	private static final long serialVersionUID = 1L;
	private String qryUserLinkAdd = "USER_LINK_ADD", qryUserLinkDelete = "USER_LINK_DELETE", qryUserLinkListByUserCode = "USER_LINK_LIST_BY_USERCODE";

	/**
	 * Each returned element is a LinkDTO built by rsToObj below.
	 */
	public List<DTOBase> getUserLinkListByUserCode(String userCode) {
		return getTPDTOList(qryUserLinkListByUserCode, userCode);
	}

	/**
	 * Queues one insert for the pair, without running it; the caller's executeIUD runs it with the
	 * rest of the list.
	 */
	public void add(Connection conn, List<PreparedStatement> prepStmntList, UserDTO user, LinkDTO link) {
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserLinkAdd));
			prepStmnt.setString(1, user.getCode());
			prepStmnt.setString(2, link.getCode());
			// The flag is taken from the link object passed in, so it must already be set there.
			prepStmnt.setBoolean(3, link.isTileMainMenu());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	// Deletes every link of the user
	public void delete(Connection conn, List<PreparedStatement> prepStmntList, UserDTO user) {
		PreparedStatement prepStmnt = null;
		try {
			// Keyed only by user code, so one statement covers every stored link of that user.
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserLinkDelete));
			prepStmnt.setString(1, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeAdd(DTOBase dto) {}

	@Override
	public void executeDelete(DTOBase dto) {}

	@Override
	public void executeUpdate(DTOBase dto) {}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		// Only the code and tile flag are filled. Label, page and the other LinkDTO fields keep
		// their defaults, so a full link needs a separate lookup by code, for example through
		// LinkDAO.getLinkByCode.
		LinkDTO link = new LinkDTO();
		link.setCode((String) getDBVal(rs, "link_code"));
		link.setTileMainMenu((Boolean) getDBVal(rs, "is_tile_main_menu"));
		return link;
	}

	@Override
	public void executeAddList(List<DTOBase> dtolist) {}
	@Override
	public void executeUpdateList(List<DTOBase> dtolist) {}
	@Override
	public void executeDeleteList(List<DTOBase> dtolist) {}
}
