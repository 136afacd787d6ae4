/*
 * Exercises the city, user and user-group DAOs against the seeded database, so the expected codes
 * and counts depend on that seed data. Write methods report through a result map whose
 * SESSION_MESSAGE entry says whether the batch succeeded. Each write is followed by reading that
 * message and then reading the row back. The city test deletes its own row, but the user test's
 * changes to U0002 stay in the database.
 */
package com.drabezo.dao;

import static org.junit.Assert.*;

import com.drabezo.DTOBase;
import com.drabezo.Message;
import com.drabezo.dto.CityDTO;
import com.drabezo.dto.LinkDTO;
import com.drabezo.dto.UserDTO;
import com.drabezo.dto.UserGroupDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The DAOs against the running MariaDB loaded by db/start.sh.
 */
public class DAOTest {

	/**
	 * Joins the codes with single spaces, so an empty list gives an empty string.
	 */
	private static String codes(List<DTOBase> list) {
		StringBuilder sb = new StringBuilder();
		for (DTOBase dto : list) {
			sb.append(dto.getCode()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void cityAddUpdateSearchDelete() {
		CityDAO dao = new CityDAO();
		CityDTO city = new CityDTO();
		city.setName("DUMAGUETE TEST");
		city.setCity(true);
		city.setProvince("NEGROS ORIENTAL");
		city.setDistrict("2ND");
		dao.executeAdd(city);
		assertTrue(((Message) dao.getResult().get("SESSION_MESSAGE")).isMessageTypeSuccess());
		// executeAdd fills a 16-character generated code into the object passed in.
		assertEquals(16, city.getCode().length());

		CityDTO saved = dao.getCityByCode(city.getCode());
		assertEquals("DUMAGUETE TEST", saved.getName());
		assertTrue(saved.isCity());
		// A city's display text is its name and province joined by " - ".
		assertEquals("DUMAGUETE TEST - NEGROS ORIENTAL", saved.getDisplayText());

		saved.setName("SIBULAN TEST");
		saved.setCity(false);
		dao.executeUpdate(saved);
		assertTrue(((Message) dao.getResult().get("SESSION_MESSAGE")).isMessageTypeSuccess());
		assertEquals("SIBULAN TEST", dao.getCityByCode(city.getCode()).getName());
		assertFalse(dao.getCityByCode(city.getCode()).isCity());

		// name, province and district are each searched
		assertEquals(city.getCode(), codes(dao.getCityListSearchByName("IBULAN T")));
		assertEquals(city.getCode(), codes(dao.getCityListSearchByName("NEGROS")));
		// Four cities are seeded, so the list counts five while the test row exists.
		assertEquals(5, dao.getCityList().size());

		dao.executeDelete(saved);
		assertTrue(((Message) dao.getResult().get("SESSION_MESSAGE")).isMessageTypeSuccess());
		assertNull(dao.getCityByCode(city.getCode()));
		assertEquals(4, dao.getCityList().size());

		// a statement that touches no row rolls the whole batch back
		dao.executeDelete(saved);
		Message message = (Message) dao.getResult().get("SESSION_MESSAGE");
		assertFalse(message.isMessageTypeSuccess());
		// A failed batch is reported through the action-fail message class, not an exception.
		assertEquals("MSG_CLASS_ACTION_FAIL", message.getMsgClass());
	}

	@Test
	public void userLookupsNeverReturnTheGuest() {
		UserDAO dao = new UserDAO();
		// The guest 000 can be read by code, but the user-name and password lookups never return
		// it.
		assertEquals("000", dao.getUserByCode("000").getCode());
		assertNull(dao.getUserByUserName("guest"));
		assertNull(dao.getUserByUserNamePassword("guest", "guest"));
		assertEquals("U0001", dao.getUserByUserNamePassword("admin", "admin").getCode());
		assertNull(dao.getUserByUserNamePassword("admin", "wrong"));
		assertEquals("U0002", dao.getUserByUserName("maria").getCode());
		assertEquals("U0001", dao.getUserByCpNumber("09171234567").getCode());
		assertEquals("U0002", dao.getUserByEmergencyCpNumber("09231234567").getCode());

		// User lists leave out the guest.
		assertEquals("U0001 U0002", codes(dao.getUserList()));
		assertEquals("U0002", codes(dao.getUserListSearchByNameCode("REY")));
		assertEquals("U0001 U0002", codes(dao.getUserListByUserGroupCode("ADM")));
		// No seeded user belongs to GST.
		assertEquals("", codes(dao.getUserListByUserGroupCode("GST")));
		assertEquals("U0001", codes(dao.getUserListByUserGroupCodeSearchByNameCode("ADM", "JUAN")));
		assertEquals("U0001", codes(dao.getUserListByLastNameFirstNameMiddleNameUserGroupCode("DELA CRUZ", "JUAN", "SANTOS", "ADM")));

		// a query that fails on every attempt gives no user and an empty list
		assertNull(dao.getUserByCode(null));
		assertTrue(dao.getUserListByUserGroupCode(null).isEmpty());
	}

	@Test
	public void userUpdatesAreReadBack() {
		UserDAO dao = new UserDAO();
		UserDTO user = dao.getUserByCode("U0002");
		// The present city comes back as a city object holding its code.
		assertEquals("C002", user.getCityPresent().getCode());

		// executeUpdate rewrites the user's links in the same transaction
		user.setOccupation("NURSE");
		LinkDTO link = new LinkDTO();
		link.setCode("G001");
		link.setTileMainMenu(true);
		List<DTOBase> links = new ArrayList<DTOBase>();
		links.add(link);
		user.setUserLinkList(links);
		// The update replaces U0002's links with G001 alone and keeps its tile flag.
		dao.executeUpdate(user);
		assertTrue(((Message) dao.getResult().get("SESSION_MESSAGE")).isMessageTypeSuccess());
		assertEquals("NURSE", dao.getUserByCode("U0002").getOccupation());
		List<DTOBase> userLinks = new UserLinkDAO().getUserLinkListByUserCode("U0002");
		assertEquals("G001", codes(userLinks));
		assertTrue(((LinkDTO) userLinks.get(0)).isTileMainMenu());

		user.setFirstName("MARIE");
		dao.executeUpdateProfile(user);
		assertEquals("MARIE", dao.getUserByCode("U0002").getFirstName());

		// The last-login time and address are stored exactly as set.
		user.setLastLoginTimestamp(Timestamp.valueOf("2026-12-01 08:30:00"));
		user.setLastLoginIPAddress("127.0.0.1");
		dao.executeUpdateUserLastLogin(user);
		UserDTO saved = dao.getUserByCode("U0002");
		assertEquals(Timestamp.valueOf("2026-12-01 08:30:00"), saved.getLastLoginTimestamp());
		assertEquals("127.0.0.1", saved.getLastLoginIPAddress());

		user.setHtmlSkin("skin-red");
		dao.executeUpdateHTMLSkin(user);
		assertEquals("skin-red", dao.getUserByCode("U0002").getHtmlSkin());

		user.setCpNumber("09981112222");
		dao.executeUpdateCPNumber(user);
		assertEquals("U0002", dao.getUserByCpNumber("09981112222").getCode());

		user.setPassword("secret");
		// The lookup by user name and password accepts the new password.
		dao.executeUpdatePassword(user);
		assertEquals("U0002", dao.getUserByUserNamePassword("maria", "secret").getCode());
	}

	@Test
	public void userGroupStandardListDropsTheGuestGroup() {
		UserGroupDAO dao = new UserGroupDAO();
		// Passing false keeps the guest group GST; passing true drops it.
		assertEquals("GST ADM", codes(dao.getUserGroupList(false)));
		assertEquals("ADM", codes(dao.getUserGroupList(true)));
		UserGroupDTO group = dao.getUserGroupByCode("ADM");
		assertEquals("ADMINISTRATOR", group.getName());
		assertEquals("ADMINISTRATOR", group.getDisplayText());
	}
}
