/*
 * Posts through ServletMocks as a browser would, then checks what SessionInfo and the session's
 * message hold. A first empty post makes a guest session on home link G001. Later posts pick links
 * by txtSelectedLink. The activation-key page validates its field and leaves that link current.
 */
package com.drabezo;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The web pages through MainController, as the container calls it, against the running database.
 */
public class MainControllerTest {

	@Test
	public void newUserGetsTheGuestHomePage() throws Exception {
		ServletMocks web = new ServletMocks();
		SessionInfo sessionInfo = web.post();
		// User code 000 is the guest. Its home link G001 shows home.jsp, while the controller
		// forwards to index.jsp.
		assertEquals("000", sessionInfo.getCurrentUser().getCode());
		assertEquals("G001", sessionInfo.getCurrentLink().getCode());
		assertEquals("G001", sessionInfo.getHomeLink().getCode());
		assertEquals("home.jsp", sessionInfo.getCurrentLink().getPage());
		assertEquals("index.jsp", web.forwardedTo);
		// the guest holds its own links and every framework link of group 99
		assertTrue(sessionInfo.isCurrentUserHasLink("9999"));
		assertTrue(sessionInfo.isCurrentUserHasLink("9904"));
		assertFalse(sessionInfo.isCurrentUserHasLink("U001"));
	}

	@Test
	public void navigationRunsTheLinkAndKeepsThePageOnAnUnknownCode() throws Exception {
		ServletMocks web = new ServletMocks();
		web.post();
		// Moving to 9995 records G001 as the previous link.
		SessionInfo sessionInfo = web.post("txtSelectedLink", "9995");
		assertEquals("9995", sessionInfo.getCurrentLink().getCode());
		assertEquals("G001", sessionInfo.getPreviousLink().getCode());
		// An unknown code leaves the current link unchanged instead of failing.
		sessionInfo = web.post("txtSelectedLink", "NOPE");
		assertEquals("9995", sessionInfo.getCurrentLink().getCode());

		// a link posted after the session expired starts a new guest session at home
		web.sessionAttrs.clear();
		sessionInfo = web.post("txtSelectedLink", "9995");
		assertEquals("000", sessionInfo.getCurrentUser().getCode());
		assertEquals("G001", sessionInfo.getCurrentLink().getCode());
	}

	@Test
	public void licencePagesOpenWithTheirMessages() throws Exception {
		ServletMocks web = new ServletMocks();
		web.post();
		// All four codes open the same licence page, and each description mentions the activation
		// key.
		for (String code : new String[] { "9995", "9996", "9997", "9998" }) {
			SessionInfo sessionInfo = web.post("txtSelectedLink", code);
			assertEquals(code, sessionInfo.getCurrentLink().getCode());
			assertEquals("security/licence.jsp", sessionInfo.getCurrentLink().getPage());
			assertTrue(sessionInfo.getCurrentLink().getDescription().contains("activation key"));
		}
	}

	@Test
	public void activationKeyIsCheckedAndTheFormStays() throws Exception {
		ServletMocks web = new ServletMocks();
		web.post();
		// An empty key gets the empty-field message class and a malformed one gets the invalid
		// class; in both cases 9999 stays current.
		SessionInfo sessionInfo = web.post("txtSelectedLink", "9999", "txtActivationKey", "");
		assertEquals("MSG_CLASS_EMPTY", web.message().getMsgClass());
		assertEquals("Activation Key is required.", web.message().getMsgText());
		assertEquals("9999", sessionInfo.getCurrentLink().getCode());

		web.post("txtSelectedLink", "9999", "txtActivationKey", "ABC");
		assertEquals("MSG_CLASS_INVALID", web.message().getMsgClass());
		assertEquals("Activation Key is invalid.", web.message().getMsgText());

		// two hex parts whose sum is not the serial number that the cscript stand-in prints
		sessionInfo = web.post("txtSelectedLink", "9999", "txtActivationKey", "1a2b-3c4d");
		assertEquals("MSG_CLASS_INVALID", web.message().getMsgClass());
		// The stored key is upper-cased.
		assertEquals("1A2B-3C4D", web.sessionAttrs.get(Security.SESSION_ACTIVATION_KEY));
		assertEquals("9999", sessionInfo.getCurrentLink().getCode());
		// The two hex parts add up to 0x1A2B + 0x3C4D = 0x5678 (22136), which differs from what
		// getHDSN returns, so the key is rejected.
		assertNotEquals(0x1A2B + 0x3C4D, Security.getHDSN());
	}
}
