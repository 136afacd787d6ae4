/*
 * Static helpers over Date, Calendar and SimpleDateFormat: formatting and parsing, reading and
 * shifting calendar fields, month and day counts, range checks, and a two-way map between weekday
 * letters and digits. Int months follow Calendar and are 0-based. Each call builds its own
 * Calendar or formatter, so nothing is shared between calls.
 */
package com.drabezo.util;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateTimeUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	public static List<Date> getTimeList(Date startTime, Date endTime, int minute) {
		List<Date> timeList = new ArrayList<Date>();
		// Both ends are included: 08:00 to 09:00 in 30-minute steps gives 08:00, 08:30 and 09:00.
		// minute must be above 0, or startTime never passes endTime.
		while (startTime.compareTo(endTime) <= 0) {
			timeList.add(startTime);
			startTime = addTime(startTime, minute);
		}
		return timeList;
	}
	
	/**
	 * Months are 0-based: (0, 11, 3) gives 0, 3, 6, 9, and (1, 11, 3) gives 1, 4, 7, 10.
	 */
	public static String[] getMonthList(int start, int end, int step) {
		// The size is the step count plus one: (0, 11, 3) gives 11 / 3 = 3, plus 1, so 4 slots.
		String[] monthList = new String[((end - start) / step) + 1];
		int ctr = 0;
		for(int i = start; i <= end; i = i + step) {			
			monthList[ctr] = getMonthName(i);
			ctr++;
		}
		return monthList;
	}
	
	public static String getDateTimeToStr(Date dateTime, String format) {
		if (dateTime == null) {
			return "";
		}
		return new SimpleDateFormat(format).format(dateTime);
	}

	public static Date getStrToDateTime(String str, String format) {
		Date date = null;
		try {
			date = new SimpleDateFormat(format).parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	public static Timestamp getCurrentTimestamp() {		
		// Formatting to whole seconds and parsing back drops the milliseconds.
		return java.sql.Timestamp.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date().getTime()));
	}
	
	public static boolean isValidDateTime(String strDate, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		if (strDate == null)
			return false;
		// The trimmed input must match the pattern's length exactly, so with MM/dd/yyyy the value
		// 7/4/2016 fails while 07/04/2016 passes.
		if (strDate.trim().length() != sdf.toPattern().length())
			return false;
		// Strict parsing rejects values such as 02/30/2016 that a lenient parse would roll over.
		sdf.setLenient(false);
		try {
			sdf.parse(strDate.trim());
		} catch (ParseException pe) {
			return false;
		}
		return true;
	}

	public static int getCurrentDay() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
	public static int getCurrentMonth() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.MONTH) ;
	}
	
	public static int getCurrentYear() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.YEAR);
	}

	public static String getMonthName(int month) {
		return new DateFormatSymbols().getMonths()[month];
	}

	public static String getShortMonthName(int month) {
		return new DateFormatSymbols().getShortMonths()[month];
	}

	public static String getLastDayOfTheMonthYear(int month, int year) {
		Calendar cal = Calendar.getInstance();
		// Day 1 keeps the set from rolling over: if today's day of the month stayed at 31, month 1
		// would land in March. Example: (1, 2016) gives 29.
		cal.set(year,month,1);
		int maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		return String.valueOf(maxDays);
	}

	public static int getDateYear(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return cal.get(Calendar.YEAR);
	}

	public static int getDateMonth(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return cal.get(Calendar.MONTH);
	}

	public static int getDateDay(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
	public static int getDateDayOfTheWeek(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return cal.get(Calendar.DAY_OF_WEEK);
	}
	
	public static String getDateDayOfTheWeekName(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 is an unused blank.
		String[] dayOfTheWeekNameArr = { "", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
				"Saturday" };
		return dayOfTheWeekNameArr[getDateDayOfTheWeek(date)];
	}
	
	public static String getShortMonthNameYear(Date date) {
		return getShortMonthName(getDateMonth(date)) + "<br>" + getDateYear(date);
	}

	public static Date addMonth(Date date, int month) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, month);
		return cal.getTime();
	}
	
	public static Date addDay(Date date, int day) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_YEAR, day);
		return cal.getTime();
	}
	
	public static Date addTime(Date time, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(time);
		cal.add(Calendar.MINUTE, minute);
		return cal.getTime();
	}
	
	public static Date addSecond(Date time, int second) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(time);
		cal.add(Calendar.SECOND, second);
		return cal.getTime();
	}

	public static int getNumberOfMonths(Date fromDate, Date toDate) {
		int fromMonth = getDateMonth(fromDate);
		int fromYear = getDateYear(fromDate);
		int toMonth = getDateMonth(toDate);
		int toYear = getDateYear(toDate);

		// Counts both end months, and days are ignored: January to March 2016 gives 3, and
		// November 2015 to February 2016 gives 12 + 1 - 10 + 1 = 4.
		return ((toYear - fromYear) * 12) + toMonth - fromMonth + 1;
	}

	public static boolean isDateEqual(Date date1, Date date2) {
		// Only the MM/dd/yyyy text is compared, so the time of day is ignored; two nulls both
		// format to an empty string and count as equal.
		if (getDateTimeToStr(date1, "MM/dd/yyyy").equalsIgnoreCase(getDateTimeToStr(date2, "MM/dd/yyyy"))) {
			return true;
		}
		return false;
	}

	public static boolean isTimeEqual(Date time1, Date time2) {
		if (getDateTimeToStr(time1, "kk:mm").equalsIgnoreCase(getDateTimeToStr(time2, "kk:mm"))) {
			return true;
		}
		return false;
	}

	public static int getNumberOfMonthsElapse(Date fromDate, Date toDate) {
		int fromMonth = getDateMonth(fromDate);
		int fromYear = getDateYear(fromDate);
		int fromDay = getDateDay(fromDate);
		int toMonth = getDateMonth(toDate);
		int toYear = getDateYear(toDate);
		int toDay = getDateDay(toDate);

		// Same year
		if (fromYear == toYear) {
			// A partial month counts as whole when the end day is later than the start day: Jan 15
			// to Mar 10 gives 2, Jan 15 to Mar 20 gives 3. The same month, or a later fromMonth,
			// gives 1.
			if (fromMonth < toMonth) {
				if (fromDay >= toDay) {
					return (toMonth - fromMonth);
				} else {
					return (toMonth - fromMonth) + 1;
				}
			} else {
				return 1;
			}
		}
		// Not same year
		if (fromDay >= toDay) {
			// Across years the same rule holds: Nov 20, 2015 to Feb 10, 2016 gives 12 + 1 - 10 =
			// 3.
			return ((toYear - fromYear) * 12) + toMonth - fromMonth;
		} else {
			return ((toYear - fromYear) * 12) + toMonth - fromMonth + 1;
		}
	}

	public static boolean isDateTimeWithin(Date date, Date fromDate, Date toDate) {
		if ((date.getTime() >= fromDate.getTime()) && (date.getTime() <= toDate.getTime())) {
			return true;
		}
		return false;
	}

	public static boolean isTimeWithin(Date date, Date fromDate, Date toDate) {
		// Each value keeps only its hour and minute on 1970-01-01, so the date drops out. A window
		// that wraps midnight, such as 22:00 to 02:00, matches nothing.
		Date time = getStrToDateTime("1970-01-01 " + getDateTimeToStr(date, "kk:mm"), "yyyy-MM-dd kk:mm");
		Date fromTime = getStrToDateTime("1970-01-01 " + getDateTimeToStr(fromDate, "kk:mm"), "yyyy-MM-dd kk:mm");
		Date toTime = getStrToDateTime("1970-01-01 " + getDateTimeToStr(toDate, "kk:mm"), "yyyy-MM-dd kk:mm");
		if ((time.getTime() >= fromTime.getTime()) && (time.getTime() <= toTime.getTime())) {
			return true;
		}
		return false;
	}

	public static Date getFirstDate(Date date) {
		// Adding 1 turns the 0-based month into the 1-based MM field. The parsed result is the
		// first of the month at 00:00.
		String month = StringUtil.getPadded(String.valueOf(getDateMonth(date) + 1), 2, "0", true);
		String year = String.valueOf(getDateYear(date));

		return getStrToDateTime(month + "/01/" + year, "MM/dd/yyyy");
	}
	
	public static int getNumberOfDays(Date fromDate, Date toDate) {
		// Counts whole 24-hour blocks, truncated: 36 hours gives 1, and a 23-hour day across a
		// clock change gives 0.
		return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24)); // milliseconds * seconds * minutes * hours
	}
	
	public static int getNumberOfParts(Date fromDate, Date toDate, int divisor) {
		return (int) ((toDate.getTime() - fromDate.getTime()) / (divisor));
	}
	
	public static String getDayStr(String day) {
		if(day.equalsIgnoreCase("TBA")) {
			day = "0";
		} else if(day.equalsIgnoreCase("M-F")) {			
			day = "12345";
		} else if(day.equalsIgnoreCase("M-TH")) {			
			day = "1234";
		} else if(day.equalsIgnoreCase("T-F")) {			
			day = "2345";
		} else {
			// Order matters: SAT goes before T, and TH before T, so TTH becomes T4 and then 24,
			// and MWF becomes 135.
			day = day.toUpperCase();
			day = day.replace("SAT", "6");
			day = day.replace("SUN", "7");
			day = day.replace("TH", "4");
			day = day.replace("M", "1");
			day = day.replace("T", "2");
			day = day.replace("W", "3");		
			day = day.replace("F", "5");
		}		
		return day;
	}
	
	public static String getDayStr(int day) {
		// Inverse of the digit map above: 1 to 7 give M, T, W, TH, F, SAT and SUN; any other value
		// gives TBA.
		if(day == 1) {
			return "M";
		} else if(day == 2) {			
			return "T";
		} else if(day == 3) {			
			return "W";
		} else if(day == 4) {			
			return "TH";
		} else if(day == 5) {			
			return "F";
		} else if(day == 6) {			
			return "SAT";
		} else if(day == 7) {			
			return "SUN";
		}			
		return "TBA";
	}
	
	public static String getDateCertificate(Date date) {
		String day = DateTimeUtil.getDateTimeToStr(date, "d");
		// The day number goes through StringUtil.getRank, followed by the full month name and
		// year, so 07/30/2016 ends in " day of July, 2016".
		return StringUtil.getRank(Integer.parseInt(day)) + " day of " + 
				DateTimeUtil.getDateTimeToStr(date, "MMMM") + ", " + 
				DateTimeUtil.getDateTimeToStr(date, "yyyy");
	}

	public static void main(String[] args) {
		Date date = DateTimeUtil.getStrToDateTime("07/30/2016", "MM/dd/yyyy");
		System.out.println(DateTimeUtil.getDateCertificate(date));
	}
}
