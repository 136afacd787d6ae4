package com.drabezo.util;

import static org.junit.Assert.*;

import com.drabezo.DTOBase;
import com.drabezo.dto.FBDTO;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FBUtil through the real facebook4j against stubs/graph_api.py, the Graph API stand-in, which
 * serves src/test/resources/graph_api.json. The page id is the one FBUtil.main uses.
 */
public class FBUtilTest {

	private static Process graphApi;

	@BeforeClass
	public static void startGraphApi() throws Exception {
		String root = System.getProperty("user.dir");
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		ProcessBuilder builder = new ProcessBuilder("python3", root + "/stubs/graph_api.py",
				root + "/src/test/resources/graph_api.json", String.valueOf(port));
		builder.redirectErrorStream(true);
		builder.redirectOutput(new File(root, "target/graph_api.log"));
		graphApi = builder.start();
		// facebook4j reads its configuration once, at the first FacebookFactory
		System.setProperty("facebook4j.restBaseURL", "http://127.0.0.1:" + port + "/");
		for (int i = 0; ; i++) {
			try (Socket socket = new Socket()) {
				socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
				break;
			} catch (IOException e) {
				if (i == 50 || !graphApi.isAlive()) {
					throw new IllegalStateException("graph_api.py did not start, see target/graph_api.log", e);
				}
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopGraphApi() throws Exception {
		if (graphApi != null) {
			graphApi.destroy();
			graphApi.waitFor();
		}
	}

	@Test
	public void keepsStatusAndPhotoPostsInFeedOrder() throws Exception {
		// limit 3: status, photo, link; the link post is left out
		List<DTOBase> list = FBUtil.getFBList("YOUR_PAGE_ID", "APP_ID|APP_SECRET", 3);
		assertEquals(2, list.size());
		FBDTO status = (FBDTO) list.get(0);
		assertEquals("status", status.getType());
		assertEquals("Open on Sunday", status.getDescription());
		assertEquals(1456826400000L, status.getCreatedTimestamp().getTime());
		assertNull(status.getMediaSource());
		FBDTO photo = (FBDTO) list.get(1);
		assertEquals("photo", photo.getType());
		assertEquals("1001", photo.getObjId());
		assertEquals("", photo.getDescription());
		assertEquals("https://scontent.example.com/1001_n.jpg", photo.getMediaSource().toString());
		assertEquals("https://www.facebook.com/YOUR_PAGE_ID/photos/a.1/1001/", photo.getLink().toString());

		// a larger limit reaches the fourth post
		list = FBUtil.getFBList("YOUR_PAGE_ID", "APP_ID|APP_SECRET", 10);
		assertEquals(3, list.size());
		assertEquals("New stock", ((FBDTO) list.get(2)).getDescription());
	}

	@Test
	public void aFailingCallReturnsWhatWasCollected() {
		assertTrue(FBUtil.getFBList("UNKNOWN_PAGE", "APP_ID|APP_SECRET", 5).isEmpty());
		// the photo of the second post is missing: the first post stays, the third is dropped
		List<DTOBase> list = FBUtil.getFBList("BROKEN_PAGE", "APP_ID|APP_SECRET", 5);
		assertEquals(1, list.size());
		assertEquals("First", ((FBDTO) list.get(0)).getDescription());
	}
}
