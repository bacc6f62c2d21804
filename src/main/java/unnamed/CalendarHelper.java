package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date that can be moved by days, read with the same numbers as Date's getters: years since
 * 1900, months from 0 and the day of the month.
 */
public final class CalendarHelper {

	private final Calendar calendar = Calendar.getInstance();

	public CalendarHelper(Date date) {
		calendar.setTime(date);
	}

	public void addDays(int days) {
		// Adding days rolls the month and year over as needed.
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public int getYear() {
		// Calendar gives the full year, for example 2024, which becomes 124 to match
		// Date.getYear().
		return calendar.get(Calendar.YEAR) - 1900;
	}

	public int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
