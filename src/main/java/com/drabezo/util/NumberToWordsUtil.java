/*
 * convert splits the number into three-digit groups starting from the lowest, turns each non-zero
 * group into words with convertBelowThousand, and puts it with its scale word from GROUPS in front
 * of the words built so far.
 */
package com.drabezo.util;

import java.io.Serializable;

/**
 * Writes a whole number in English words, e.g. 1250 gives "one thousand two hundred fifty".
 */
public class NumberToWordsUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String[] ONES = { "", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen" };
	private static final String[] TENS = { "", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety" };
	private static final String[] GROUPS = { "", " thousand", " million", " billion", " trillion", " quadrillion", " quintillion" };

	public static String convert(long number) {
		// Zero needs this branch because the loop below produces nothing for it; a negative number
		// also skips the loop and returns an empty string.
		if (number == 0) {
			return "zero";
		}
		String words = "";
		// E.g. 2005000: group 0 is 000 and is skipped, group 1 gives five thousand, group 2 gives
		// two million, so the result is two million five thousand; trim removes the trailing space
		// left by the first group added.
		for (int group = 0; number > 0; group++, number /= 1000) {
			int part = (int) (number % 1000);
			if (part != 0) {
				words = (convertBelowThousand(part) + GROUPS[group] + " " + words).trim();
			}
		}
		return words;
	}

	private static String convertBelowThousand(int number) {
		String words = "";
		if (number >= 100) {
			words = ONES[number / 100] + " hundred ";
			number %= 100;
		}
		// Values 20 to 99 take a tens word plus ONES of the last digit; ONES[0] is empty, so 40
		// first gives forty with a trailing space, which trim removes.
		if (number >= 20) {
			words += TENS[number / 10] + " " + ONES[number % 10];
		} else {
			words += ONES[number];
		}
		return words.trim();
	}
}
