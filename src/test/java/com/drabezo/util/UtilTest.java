/*
 * Checks the util helpers and Pagination on in-memory data only. records(n) builds n DTOs with ids
 * 1 to n and codes C1 to Cn, which the pagination and DTOUtil tests slice and edit.
 */
package com.drabezo.util;

import static org.junit.Assert.*;

import com.drabezo.DTOBase;
import com.drabezo.dto.CityDTO;
import com.drabezo.pagination.Pagination;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UtilTest {

	private static List<DTOBase> records(int count) {
		List<DTOBase> list = new ArrayList<DTOBase>();
		for (int i = 1; i <= count; i++) {
			DTOBase dto = new DTOBase();
			dto.setId(i);
			dto.setCode("C" + i);
			list.add(dto);
		}
		return list;
	}

	@Test
	public void paginationPagesAndClipsTheLastPage() {
		// 25 records at the default ten per page make ceil(25 / 10) = 3 pages.
		Pagination pagination = new Pagination("SESSION_TEST", records(25), "");
		assertEquals(3, pagination.getTotalPage());
		assertEquals(10, pagination.getCurrentPageRecordList().size());
		pagination.setCurrentPage(3);
		List<DTOBase> page = pagination.getCurrentPageRecordList();
		assertEquals(5, page.size());
		// Page 3 starts at index 20, which holds id 21.
		assertEquals(21, (int) page.get(0).getId());
		assertEquals("Page&nbsp;3&nbsp;of&nbsp;3", pagination.getPageStatus());
		// Page 4 is past the end, so the page list is empty instead of throwing.
		pagination.setCurrentPage(4);
		assertTrue(pagination.getCurrentPageRecordList().isEmpty());
		pagination.setRecordPerPage(25);
		// After the resize the test sets page 1 again before reading.
		pagination.setCurrentPage(1);
		assertEquals(1, pagination.getTotalPage());
		assertEquals(25, pagination.getCurrentPageRecordList().size());

		// A Pagination with no records has zero pages and an empty status.
		Pagination empty = new Pagination();
		assertEquals(0, empty.getTotalPage());
		assertEquals("", empty.getPageStatus());
	}

	@Test
	public void numberToWords() {
		assertEquals("ONE THOUSAND TWO HUNDRED FIFTY PESOS AND FIFTY CENTAVOS ONLY", StringUtil.getNumberToWords("1250.50"));
		// A one-digit fraction counts as tenths: .5 reads as fifty centavos, the same as .50.
		assertEquals("ONE THOUSAND TWO HUNDRED FIFTY PESOS AND FIFTY CENTAVOS ONLY", StringUtil.getNumberToWords("1250.5"));
		// A zero fraction leaves the centavos part out.
		assertEquals("THIRTEEN PESOS ONLY", StringUtil.getNumberToWords("13.00"));
		assertEquals("ZERO PESOS AND NINETY NINE CENTAVOS ONLY", StringUtil.getNumberToWords("0.99"));
		// NumberToWordsUtil takes an integer and gives lower-case words with no currency.
		assertEquals("two million three hundred thousand one hundred seven", NumberToWordsUtil.convert(2300107));
	}

	@Test
	public void dtoUtilRemovesAndReplacesInPlace() {
		List<DTOBase> list = records(3);
		// Code matching ignores case, so c2 removes C2.
		DTOUtil.removeObjByCode(list, "c2");
		assertEquals(2, list.size());
		assertEquals("C3", list.get(1).getCode());
		DTOUtil.removeObjById(list, 1);
		assertEquals("C3", list.get(0).getCode());
		// Removing an id that is not present leaves the list unchanged.
		DTOUtil.removeObjById(list, 99);
		assertEquals(1, list.size());

		DTOBase replacement = new DTOBase();
		replacement.setId(3);
		replacement.setCode("C3");
		replacement.setDisplayText("NEW");
		// The returned list holds the replacement at the old element's position.
		assertSame(replacement, DTOUtil.replaceObjByCode(list, replacement).get(0));
		DTOBase byId = new DTOBase();
		byId.setId(3);
		assertSame(byId, DTOUtil.replaceObjById(list, byId).get(0));
		assertSame(byId, DTOUtil.getObjById(list, 3));
		assertNull(DTOUtil.getObjById(list, 4));
	}

	@Test
	public void classUtilListsOwnPrivateInstanceFieldsInOrder() {
		// Only CityDTO's own private instance fields, in declaration order.
		List<Field> fields = ClassUtil.getPrivateFieldList(CityDTO.class);
		String names = "";
		for (Field field : fields) {
			names += field.getName() + " ";
		}
		assertEquals("name city province district", names.trim());
	}

	@Test
	public void encodeRegHTMLEscapesMarkup() {
		assertEquals("&lt;b&gt;Tom &amp; &#39;Jerry&#39; &quot;x&quot;&lt;/b&gt;<br>", WebUtil.encodeRegHTML("<b>Tom & 'Jerry' \"x\"</b>\nSCRIPT"));
	}

	@Test
	public void validatesEmailAddressesAndImageNames() {
		// Dots and hyphens are allowed in both parts of the address, and an empty local part
		// fails.
		assertTrue(WebUtil.isValidEmail("juan.dela-cruz@my-mail.example.com"));
		assertFalse(WebUtil.isValidEmail("@example.com"));
		// Image extensions match regardless of case.
		assertTrue(StringUtil.isValidImg("photo.jpeg") && StringUtil.isValidImg("scan.TIFF") && StringUtil.isValidImg("logo.png"));
		assertFalse(StringUtil.isValidImg("notes.txt"));
	}
}
