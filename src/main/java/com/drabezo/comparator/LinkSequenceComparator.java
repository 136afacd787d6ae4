/*
 * Sorts LinkDTO lists ascending by link group sequence; getSortedLink sorts the given list in
 * place.
 */
package com.drabezo.comparator;

import com.drabezo.dto.LinkDTO;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LinkSequenceComparator implements Comparator<Object>, Serializable {
	private static final long serialVersionUID = 1L;

	@Override
	public int compare(Object o1, Object o2) {
		// Both arguments must be LinkDTO objects, or the cast throws ClassCastException.
		double num1 = ((LinkDTO)o1).getLinkGroupSequence();
		double num2 = ((LinkDTO)o2).getLinkGroupSequence();
		
		if(num1 < num2) {
			return -1;
		}else if (num1 > num2) {
			return 1;
		}else {
			// Ties return 0, so the stable Collections.sort keeps equal links in their input
			// order.
			return 0;
		}
	}
	
	public void getSortedLink(List<LinkDTO> linkList) {
		Collections.sort(linkList, new LinkSequenceComparator());
	}

}
