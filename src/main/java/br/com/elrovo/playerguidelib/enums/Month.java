/*
 * Calendar months, each holding a zero-based month index, a name string resource and a fixed day
 * count.
 */
package br.com.elrovo.playerguidelib.enums;

import br.com.elrovo.playerguidelib.R;

public enum Month {
	
	JANUARY(0, R.string.month_january, 31),
	FEBRUARY(1, R.string.month_february, 28),
	MARCH(2, R.string.month_march, 31),
	APRIL(3, R.string.month_april, 30),
	MAY(4, R.string.month_may, 31),
	JUNE(5, R.string.month_june, 30),
	JULY(6, R.string.month_july, 31),
	AUGUST(7, R.string.month_august, 31),
	SEPTEMBER(8, R.string.month_september, 30),
	OCTOBER(9, R.string.month_october, 31),
	NOVEMBER(10, R.string.month_november, 30),
	DECEMBER(11, R.string.month_december, 31);
	
	private int resourceName;
	private int calendarMonth;
	private int days;
	
	/**
	 * calendarMonth runs from 0 to 11 in declaration order, with JANUARY at 0, which matches
	 * java.util.Calendar month numbering.
	 */
	private Month(int calendarMonth,int resourceName, int days){
		this.calendarMonth = calendarMonth;
		this.resourceName = resourceName;
		this.days = days;
	}

	public int getCalendarMonth() {
		return calendarMonth;
	}

	/**
	 * The count is fixed per constant, so FEBRUARY always returns 28.
	 */
	public int getDays() {
		return days;
	}

	public int getResourceName() {
		return resourceName;
	}
}
