/*
 * Checks that getSortedLink sorts the list in place by its numeric group sequence and keeps equal
 * sequences in insertion order. With 10.0, 2.0, 1.2, 9.5, 1.1 and 2.0 the order is E C B F D A,
 * whereas comparing the values as text would put 10.0 before 2.0.
 */
package com.drabezo.comparator;

import static org.junit.Assert.*;

import com.drabezo.dto.LinkDTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LinkSequenceComparatorTest {

	private static LinkDTO link(String code, double sequence) {
		LinkDTO link = new LinkDTO();
		link.setCode(code);
		link.setLinkGroupSequence(sequence);
		return link;
	}

	@Test
	public void sortsBySequenceAsNumbersKeepingTiesInOrder() {
		List<LinkDTO> links = new ArrayList<LinkDTO>();
		links.add(link("A", 10.0));
		links.add(link("B", 2.0));
		links.add(link("C", 1.2));
		links.add(link("D", 9.5));
		links.add(link("E", 1.1));
		links.add(link("F", 2.0));
		new LinkSequenceComparator().getSortedLink(links);
		StringBuilder codes = new StringBuilder();
		for (LinkDTO link : links) {
			codes.append(link.getCode());
		}
		assertEquals("ECBFDA", codes.toString());
	}
}
