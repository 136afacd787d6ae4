/*
 * Static helpers for validating, formatting, slicing and building strings, plus reading and
 * writing single properties values. The class holds only constants, so its methods keep no state
 * between calls and can be called in any order. Many methods build on getLeft and getRight, and
 * getFullName relies on isEmpty to pick a layout. Money wording goes to NumberToWordsUtil,
 * timestamps to DateTimeUtil and HTML encoding of names to WebUtil.
 */
package com.drabezo.util;

import com.drabezo.DTOBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;

public class StringUtil implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Character sets meant for isValidText; NORMAL_TEXT adds the space and printable punctuation
	 * to ALPHA_NUMERIC. ALPHABET and NUMERIC also feed getUniqueId and isValidCPNumber.
	 */
	public static final String NORMAL_TEXT = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 `~!@#$%^&*()_+-=[]\\{}|;':\",./?><";
	public static final String ALPHA_NUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	public static final String NUMERIC = "0123456789";
	/**
	 * DecimalFormat patterns: "#,###.00" groups thousands and always shows two decimals but forces
	 * no integer digit, so 0.5 gives ".50" while "##0.00" gives "0.50"; "####" drops decimals with
	 * the default half-even rounding, so 2.5 gives "2" and 3.5 gives "4".
	 */
	public static final String NUMERIC_STANDARD_FORMAT = "#,###.00";
	public static final String NUMERIC_STANDARD_FORMAT_NO_COMMA = "##0.00";
	public static final String NUMERIC_WHOLE_NUMBER_FORMAT = "####";

	public static String getPath(String packagePath) {
		// Dots become "~" and then every "~" becomes "/", so existing tildes turn into slashes as
		// well; "com.drabezo.res" gives "com/drabezo/res".
		return packagePath.replace(".", "~").replace("~", "/");
	}

	public static String getResourceBundleValue(String key, String path) {
		// Loads the bundle for the default locale and trims the value; a missing bundle or key
		// throws MissingResourceException.
		final ResourceBundle resourceBundle = ResourceBundle.getBundle(path);
		return resourceBundle.getString(key).trim();
	}

	public static void setResourceBundleValue(String key, String value,
			String absolutePath) throws Exception {
		Properties prop = new Properties();
		FileInputStream fis = null;
		FileOutputStream fos = null;
		File file = new File(absolutePath);
		try {
			// The file is fully loaded before the output stream is opened, because opening a
			// FileOutputStream truncates the file and would wipe the entries being kept.
			fis = new FileInputStream(file);
			prop.load(fis);
			prop.setProperty(key, value);
			fos = new FileOutputStream(file);
			// Rewrites every entry together with the changed key; comments and line order from the
			// original file are not kept by Properties.store.
			prop.store(fos, null);
		} finally {
			if (fis != null)
				fis.close();
			if (fos != null)
				fos.close();
		}

	}

	public static String getSurroundedStr(String str, String surroundedStr) {
		return surroundedStr + str + surroundedStr;
	}

	public static String getFormattedNum(double num, String decimalFormat) {
		NumberFormat formatter = new DecimalFormat(decimalFormat);
		return formatter.format(num);
	}

	public static String getUnformattedNum(double num) {
		// Zero gets a fixed "0.00"; the "##0.00" pattern gives the same.
		if (num == 0) {
			return "0.00";
		} else {
			return StringUtil.getFormattedNum(num,
					StringUtil.NUMERIC_STANDARD_FORMAT_NO_COMMA);
		}
	}

	public static String getTrimUCase(String str) {
		return str.trim().toUpperCase();
	}

	public static String getShortDesc(String str, int maxLength) {
		String shortDesc = str;

		if (str.length() > maxLength) {
			// Keeps maxLength - 1 characters and adds "...", so "abcdefgh" with 5 gives "abcd...";
			// maxLength must be at least 1 whenever str is longer than it.
			shortDesc = str.substring(0, (maxLength - 1)) + "...";
		}

		return shortDesc;
	}

	public static boolean isEmpty(String str) {
		boolean isEmpty = false;

		if (str == null) {
			isEmpty = true;
		} else {
			// trim removes every leading and trailing character at or below the space, so a
			// whitespace-only string counts as empty.
			str = str.trim();
			if (str.equalsIgnoreCase("")) {
				isEmpty = true;
			}
		}

		return isEmpty;
	}

	public static boolean isValidText(String text, String charSet) {
		if (text == null || text.length() == 0 || charSet == null
				|| charSet.length() == 0) {
			return false;
		}

		for (int i = 0; i < text.length(); i++) {
			// Every character of text must occur somewhere in charSet; "12a" against NUMERIC fails
			// at 'a'.
			if (charSet.indexOf(text.charAt(i)) == -1) {
				return false;
			}
		}

		return true;
	}

	public static boolean isValidCPNumber(String cpNumber) {
		boolean isValid = false;
		String validPrefixList = "0817~0905~0906~~0907~0908~0909~0912~0915~0916~0917~0918~0919~0910~0921~0922~0923~0925~0926~0927~0928~0929~0920~0932~0933~0934~0935~0936~0937~0938~0939~0930~0942~0943~0946~0947~0948~0949~0950~0973~0974~0975~0977~0978~0979~0989~0994~0995~0996~0997~0998~0999";

		// The doubled "~" yields an empty entry, which never equals the four characters taken from
		// an 11-character number.
		String[] arrPrefixCPNumber = validPrefixList.split("~");

		// Requires exactly 11 digits whose first four match a listed prefix, e.g. "09171234567"
		// passes on "0917"; a null argument throws.
		if (cpNumber.length() == 11 && isValidText(cpNumber, NUMERIC)) {
			for (int i = 0; i < arrPrefixCPNumber.length; i++) {
				if (getLeft(cpNumber, 4).equalsIgnoreCase(arrPrefixCPNumber[i])) {
					isValid = true;
					break;
				}
			}
		}

		return isValid;
	}

	public static boolean isValidImg(String filename) {
		boolean isValid = false;
		String[] validImgFilenameExtList = { "ANI", "BMP", "CAL", "FAX", "GIF",
				"IMG", "JBG", "JPE", "JPEG", "JPG", "MAC", "PBM", "PCD",
				"PCX", "PCT", "PGM", "PNG", "PPM", "PSD", "RAS", "TGA", "TIFF",
				"WMF" };

		for (int i = 0; i < validImgFilenameExtList.length; i++) {
			// The name's ending is compared with each extension, case-insensitively.
			if (filename.toUpperCase().endsWith(
					validImgFilenameExtList[i])) {
				isValid = true;
				break;
			}
		}

		return isValid;
	}

	public static String getPadded(String str, int length, String padChar,
			boolean isPaddedLeft) {
		String paddedStr = "";

		// Adds padChar once per missing character, so ("7", 3, "0", true) gives "007"; a
		// multi-character padChar makes the result longer than length, and a string already at or
		// past length comes back unchanged.
		if (String.valueOf(str).length() < length) {
			for (int i = str.length(); i < length; i++) {
				paddedStr = paddedStr + padChar;
			}
		}

		if (isPaddedLeft) {
			paddedStr = paddedStr + str;
		} else {
			paddedStr = str + paddedStr;
		}

		return paddedStr;

	}

	public static String getProper(String str) {
		// Upper-cases only the first character and keeps the rest as is; an empty string makes
		// getLeft throw.
		return getLeft(str, 1).toUpperCase() + getRight(str, str.length() - 1);
	}

	public static String[] getSeries(int start, int end, int step) {
		// The array holds end / step slots; with (1, 10, 1) the loop writes "1" to "10" into
		// exactly 10 slots.
		String[] result = new String[end / step];
		for (int i = 0, j = start; j <= end; i++, j = j + step) {
			result[i] = String.valueOf(j);
		}
		return result;
	}

	public static String getNumberToWords(String num) {
		String words = "";
		// The input must contain a decimal point, because numArr[1] is read without a check.
		String numStr = num.replace(".", "~");
		String[] numArr = numStr.split("~");
		long leftNum = Long.parseLong(numArr[0]);
		String rightNumStr = numArr[1];

		if (rightNumStr.length() == 1) {
			// A one-digit fraction is read as tenths, so "1234.5" becomes 50 centavos and not 5.
			rightNumStr = rightNumStr + "0";
		}

		long rightNum = Long.parseLong(rightNumStr);
		words = NumberToWordsUtil.convert(leftNum) + " pesos";

		// A zero fraction ends with " only"; otherwise the centavos words follow " and ", and the
		// whole phrase is upper-cased on return.
		if (rightNum > 0) {
			words = words + " and " + NumberToWordsUtil.convert(rightNum) + " centavos only";
		} else {
			words = words + " only";
		}

		return words.toUpperCase();
	}

	public static String getUniqueId() {
		String timestamp = DateTimeUtil.getDateTimeToStr(
				DateTimeUtil.getCurrentTimestamp(), "yyyyMMddHHmmss");
		// nextInt(100) gives 0 to 99, padded to two digits, so the id is always the 14 timestamp
		// digits plus 2, e.g. "20240101093000" + "07".
		int rnd = new Random().nextInt(100);
		String rndStr = "";
		if (rnd <= 9) {
			rndStr = "0" + rnd;
		} else {
			rndStr = String.valueOf(rnd);
		}

		return timestamp + rndStr;
	}

	public static String getUniqueId(int numberOfAlphabet, int numberOfNumber) {
		int rnd = 0;
		String rndStr = "";

		// Letters come first and digits after, so (3, 2) yields something shaped like "QXB47";
		// zero counts give an empty string.
		for (int i = 0; i < numberOfAlphabet; i++) {
			rnd = new Random().nextInt(26);
			rndStr = rndStr + ALPHABET.charAt(rnd);
		}

		for (int i = 0; i < numberOfNumber; i++) {
			rnd = new Random().nextInt(10);
			rndStr = rndStr + NUMERIC.charAt(rnd);
		}

		return rndStr;
	}

	public static boolean isSingleStringExist(String str1, String str2) {
		for (int i = 0; i < str1.length(); i++) {
			// True as soon as any single character of str1 occurs in str2, e.g. ("abc", "xyzc")
			// matches on 'c'; an empty str1 gives false.
			if (str2.contains(str1.substring(i, i + 1))) {
				return true;
			}
		}

		return false;
	}

	public static String getRight(String text, int length) {
		// Returns the last length characters; a length outside 0 to text.length() throws
		// StringIndexOutOfBoundsException, as does getLeft.
		return text.substring((text.length() - length));
	}

	public static String getLeft(String text, int length) {
		return text.substring(0, length);
	}

	public static String getInsertedStr(String str, String insertedStr, int pos) {
		// Splits at pos and puts insertedStr between the halves: ("abcd", "X", 2) gives "abXcd";
		// pos must lie between 0 and str.length().
		return getLeft(str, pos) + insertedStr + getRight(str, str.length() - pos);
	}

	public static int getIndexFromArrayStr(String[] strArr, String searchValue) {
		for (int i = 0; i < strArr.length; i++) {
			// Case-insensitive and returns the first match; when nothing matches the result is 0,
			// the same as a match in the first slot.
			if (strArr[i].equalsIgnoreCase(searchValue)) {
				return i;
			}
		}
		return 0;
	}

	public static String getNumToStr(int num, boolean isBlankForZero) {
		if (num == 0) {
			if (isBlankForZero) {
				return "";
			} else {
				return "0";
			}
		} else {
			return String.valueOf(num);
		}
	}

	public static String getNumToStr(double num, String decimalFormat,
			boolean isBlankForZero) {
		if (num == 0) {
			if (isBlankForZero) {
				return "";
			} else {
				// The zero case ignores decimalFormat and always yields "0.00" or an empty string.
				return "0.00";
			}
		} else {
			return StringUtil.getFormattedNum(num, decimalFormat);
		}
	}

	public static boolean isIntegerParseInt(String str) {
		try {
			// Integer.parseInt throws NumberFormatException for null, blank or out-of-range text
			// such as "2147483648", so each of these returns false.
			Integer.parseInt(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String getFullName(String lastName, String firstName,
			String middleName, String suffixName, boolean isFirstNameFirst,
			boolean isMiddleInitial) {

		String fullName = "";

		// Eight layouts come from three choices: middle name present, suffix present and
		// first-name-first; the middle initial flag applies only when a middle name is present.
		// ("Doe", "John", "Quincy", "Jr", true, true) builds "John Q. Doe Jr".
		if (StringUtil.isEmpty(middleName)) {
			if (StringUtil.isEmpty(suffixName)) {
				if (isFirstNameFirst) {
					fullName = firstName + " " + lastName;
				} else {
					fullName = lastName + ", " + firstName;
				}
			} else {
				if (isFirstNameFirst) {
					fullName = firstName + " " + lastName + " " + suffixName;
				} else {
					fullName = lastName + " " + suffixName + ", " + firstName;
				}
			}
		} else {
			if (StringUtil.isEmpty(suffixName)) {
				if (isMiddleInitial) {
					if (isFirstNameFirst) {
						fullName = firstName + " " + getLeft(middleName, 1) + ". " + lastName;
					} else {
						fullName = lastName + ", " + firstName + " " + getLeft(middleName, 1) + ". ";
					}
				} else {
					if (isFirstNameFirst) {
						fullName = firstName + " " + middleName + " " + lastName;
					} else {
						fullName = lastName + ", " + firstName + " " + middleName;
					}
				}
			} else {
				if (isMiddleInitial) {
					if (isFirstNameFirst) {
						fullName = firstName + " " + getLeft(middleName, 1) + ". " + lastName + " " + suffixName;
					} else {
						fullName = lastName + " " + suffixName + ", " + firstName + " " + getLeft(middleName, 1) + ".";
					}
				} else {
					if (isFirstNameFirst) {
						fullName = firstName + " " + middleName + " " + lastName + " " + suffixName;
					} else {
						fullName = lastName + " " + suffixName + ", " + firstName + " " + middleName;
					}
				}
			}
		}

		// Every layout passes through WebUtil.encodeRegHTML before it is returned.
		return WebUtil.encodeRegHTML(fullName);
	}

	public static String getFullName(String lastName, String firstName,
			String middleName, String suffixName, String otherTitle,
			boolean isFirstNameFirst, boolean isMiddleInitial) {
		// The name from the six-argument overload has already been encoded, so the name part
		// passes through encodeRegHTML a second time along with ", " and the title.
		String fullName = getFullName(lastName, firstName, middleName,
				suffixName, isFirstNameFirst, isMiddleInitial) + ", " + otherTitle;

		return WebUtil.encodeRegHTML(fullName);
	}

	public static String getDelimitedStr(String[] strArr, String delimeter) {
		String str = "";

		for (int i = 0; i < strArr.length; i++) {
			if (str.length() >= 1) {
				// The delimiter is added before each element once the result is non-empty, even
				// when that element is blank: {"a", "", "b"} with "," gives "a,,b", while {"",
				// "a"} gives "a".
				str = str + delimeter;
			}

			if (!isEmpty(strArr[i])) {
				str = str + strArr[i];
			}

		}

		return str;
	}

	public static String getByDelimeter(String str, final Character delimeter) {
		int posStart = 0;
		int posEnd = 0;

		for (int i = 0; i < str.length(); i++) {
			// The Character is unboxed for the comparison, so a null delimiter throws
			// NullPointerException.
			if (str.charAt(i) == delimeter) {
				if (posStart == 0) {
					posStart = i + 1;
				} else {
					posEnd = i;
				}
			}

			if (posStart != 0 && posEnd != 0) {
				// Returns the text between the first and second delimiter, e.g. "a|bc|d" with '|'
				// gives "bc"; fewer than two delimiters give "".
				return str.substring(posStart, posEnd);
			}
		}

		return "";
	}

	public static String getAfterDelimeter(String str, final Character delimeter) {
		int posStart = 0;
		int posEnd = 0;

		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == delimeter) {
				if (posStart == 0) {
					posStart = i + 1;
				} else {
					posEnd = i;
				}
			}

			if (posStart != 0 && posEnd != 0) {
				// Skips the second delimiter and one more character: "a|bc|,d" has posEnd 4 and
				// length 7, keeping 7 - 6 = 1 character, "d". Math.max keeps the length at zero
				// when the delimiter ends the string.
				return getRight(str, Math.max(0, str.length() - (posEnd + 2)));
			}
		}
		return "";
	}

	public static String[] getCountryList() {
		String countryList = "AFGHANISTAN~ÅLAND ISLANDS~ALBANIA~ALGERIA~AMERICAN SAMOA~ANDORRA~ANGOLA~ANGUILLA~ANTARCTICA~ANTIGUA AND BARBUDA~ARGENTINA~ARMENIA~ARUBA~AUSTRALIA~AUSTRIA~AZERBAIJAN~BAHAMAS~BAHRAIN~BANGLADESH~BARBADOS~BELARUS~BELGIUM~BELIZE~BENIN~BERMUDA~BHUTAN~BOLIVIA, PLURINATIONAL STATE OF~BONAIRE, SINT EUSTATIUS AND SABA~BOSNIA AND HERZEGOVINA~BOTSWANA~BOUVET ISLAND~BRAZIL~BRITISH INDIAN OCEAN TERRITORY~BRUNEI DARUSSALAM~BULGARIA~BURKINA FASO~BURUNDI~CAMBODIA~CAMEROON~CANADA~CAPE VERDE~CAYMAN ISLANDS~CENTRAL AFRICAN REPUBLIC~CHAD~CHILE~CHINA~CHRISTMAS ISLAND~COCOS (KEELING) ISLANDS~COLOMBIA~COMOROS~CONGO~CONGO, THE DEMOCRATIC REPUBLIC OF THE~COOK ISLANDS~COSTA RICA~CÔTE D'IVOIRE~CROATIA~CUBA~CURAÇAO~CYPRUS~CZECH REPUBLIC~DENMARK~DJIBOUTI~DOMINICA~DOMINICAN REPUBLIC~ECUADOR~EGYPT~EL SALVADOR~EQUATORIAL GUINEA~ERITREA~ESTONIA~ETHIOPIA~FALKLAND ISLANDS (MALVINAS)~FAROE ISLANDS~FIJI~FINLAND~FRANCE~FRENCH GUIANA~FRENCH POLYNESIA~FRENCH SOUTHERN TERRITORIES~GABON~GAMBIA~GEORGIA~GERMANY~GHANA~GIBRALTAR~GREECE~GREENLAND~GRENADA~GUADELOUPE~GUAM~GUATEMALA~GUERNSEY~GUINEA~GUINEA-BISSAU~GUYANA~HAITI~HEARD ISLAND AND MCDONALD ISLANDS~HOLY SEE (VATICAN CITY STATE)~HONDURAS~HONG KONG~HUNGARY~ICELAND~INDIA~INDONESIA~IRAN, ISLAMIC REPUBLIC OF~IRAQ~IRELAND~ISLE OF MAN~ISRAEL~ITALY~JAMAICA~JAPAN~JERSEY~JORDAN~KAZAKHSTAN~KENYA~KIRIBATI~KOREA, DEMOCRATIC PEOPLE'S REPUBLIC OF~KOREA, REPUBLIC OF~KUWAIT~KYRGYZSTAN~LAO PEOPLE'S DEMOCRATIC REPUBLIC~LATVIA~LEBANON~LESOTHO~LIBERIA~LIBYA~LIECHTENSTEIN~LITHUANIA~LUXEMBOURG~MACAO~MACEDONIA, THE FORMER YUGOSLAV REPUBLIC OF~MADAGASCAR~MALAWI~MALAYSIA~MALDIVES~MALI~MALTA~MARSHALL ISLANDS~MARTINIQUE~MAURITANIA~MAURITIUS~MAYOTTE~MEXICO~MICRONESIA, FEDERATED STATES OF~MOLDOVA, REPUBLIC OF~MONACO~MONGOLIA~MONTENEGRO~MONTSERRAT~MOROCCO~MOZAMBIQUE~MYANMAR~NAMIBIA~NAURU~NEPAL~NETHERLANDS~NEW CALEDONIA~NEW ZEALAND~NICARAGUA~NIGER~NIGERIA~NIUE~NORFOLK ISLAND~NORTHERN MARIANA ISLANDS~NORWAY~OMAN~PAKISTAN~PALAU~PALESTINE, STATE OF~PANAMA~PAPUA NEW GUINEA~PARAGUAY~PERU~PHILIPPINES~PITCAIRN~POLAND~PORTUGAL~PUERTO RICO~QATAR~RÉUNION~ROMANIA~RUSSIAN FEDERATION~RWANDA~SAINT BARTHÉLEMY~SAINT HELENA, ASCENSION AND TRISTAN DA CUNHA~SAINT KITTS AND NEVIS~SAINT LUCIA~SAINT MARTIN (FRENCH PART)~SAINT PIERRE AND MIQUELON~SAINT VINCENT AND THE GRENADINES~SAMOA~SAN MARINO~SAO TOME AND PRINCIPE~SAUDI ARABIA~SENEGAL~SERBIA~SEYCHELLES~SIERRA LEONE~SINGAPORE~SINT MAARTEN (DUTCH PART)~SLOVAKIA~SLOVENIA~SOLOMON ISLANDS~SOMALIA~SOUTH AFRICA~SOUTH GEORGIA AND THE SOUTH SANDWICH ISLANDS~SOUTH SUDAN~SPAIN~SRI LANKA~SUDAN~SURINAME~SVALBARD AND JAN MAYEN~SWAZILAND~SWEDEN~SWITZERLAND~SYRIAN ARAB REPUBLIC~TAIWAN, PROVINCE OF CHINA~TAJIKISTAN~TANZANIA, UNITED REPUBLIC OF~THAILAND~TIMOR-LESTE~TOGO~TOKELAU~TONGA~TRINIDAD AND TOBAGO~TUNISIA~TURKEY~TURKMENISTAN~TURKS AND CAICOS ISLANDS~TUVALU~UGANDA~UKRAINE~UNITED ARAB EMIRATES~UNITED KINGDOM~UNITED STATES~UNITED STATES MINOR OUTLYING ISLANDS~URUGUAY~UZBEKISTAN~VANUATU~VENEZUELA, BOLIVARIAN REPUBLIC OF~VIET NAM~VIRGIN ISLANDS, BRITISH~VIRGIN ISLANDS, U.S.~WALLIS AND FUTUNA~WESTERN SAHARA~YEMEN~ZAMBIA~ZIMBABWE";

		// Entries come back in the order they appear in the string.
		return countryList.split("~");
	}

	public static String getJavascriptArray(String[] strArr) {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		for (int i = 0; i < strArr.length; i++) {
			// Each element is wrapped in double quotes with commas between, so {"a", "b"} gives
			// ["a","b"] and an empty array gives [].
			sb.append("\"").append(strArr[i]).append("\"");
			if ((i + 1) < strArr.length) {
				sb.append(",");
			}
		}
		sb.append("]");
		return sb.toString();
	}

	public static String[] mergeStringArr(String[] strArr1, String[] strArr2) {
		int l1 = strArr1.length;
		int l2 = strArr2.length;
		// The first array's elements fill the front and the second's follow, so lengths 2 and 3
		// give 5 slots; element references are copied as they are.
		String[] strArr = new String[l1 + l2];
		for (int i = 0; i < l1; i++) {
			strArr[i] = strArr1[i];
		}
		for (int i = 0; i < l2; i++) {
			strArr[l1 + i] = strArr2[i];
		}
		return strArr;
	}

	public static String[] getStrArr(List<DTOBase> dtoList) {
		String[] strArr = new String[dtoList.size()];
		for (int i = 0; i < dtoList.size(); i++) {
			// Keeps list order, taking each DTO's display text.
			strArr[i] = dtoList.get(i).getDisplayText();
		}
		return strArr;
	}

	public static void writeText(FileWriter writer, String[] strArr) {
		for (int i = 0; i < strArr.length; i++) {
			try {
				writer.write(strArr[i]);
				// Every element is followed by a comma except a "\n" element, so {"a", "b", "\n"}
				// writes "a,b," and then the newline.
				if (!strArr[i].equalsIgnoreCase("\n")) {
					writer.write(",");
				}
			} catch (IOException e) {
				// A failed write is printed and the loop moves on; the writer is neither flushed
				// nor closed here, which is left to the caller.
				e.printStackTrace();
			}
		}
	}

	public static void writeText(FileWriter writer, String[][] strArr) {
		for (int i = 0; i < strArr.length; i++) {
			// Rows are written in order with no separator of their own, so each row needs its own
			// "\n" element to end a line.
			StringUtil.writeText(writer, strArr[i]);
		}
	}

	public static String getRank(int num) {
		// 11, 12 and 13 always take "th"
		int lastTwoDigits = num % 100;
		if (lastTwoDigits >= 11 && lastTwoDigits <= 13) {
			return num + "th";
		}
		// Past the 11 to 13 check, only the last digit decides: 21 gives "21st", 112 gives "112th"
		// and 23 gives "23rd".
		String numRightDigit = StringUtil.getRight(String.valueOf(num), 1);
		if (numRightDigit.equalsIgnoreCase("1")) {
			return num + "st";
		} else if (numRightDigit.equalsIgnoreCase("2")) {
			return num + "nd";
		} else if (numRightDigit.equalsIgnoreCase("3")) {
			return num + "rd";
		} else {
			return num + "th";
		}
	}

	public static void main(String[] args) {
		// Prints the sample name "John Q. Doe Jr, RN, MN" as it comes out after HTML encoding.
		System.out.println(StringUtil.getFullName("Doe", "John", "Quincy",
				"Jr", "RN, MN", true, true));
	}
}
