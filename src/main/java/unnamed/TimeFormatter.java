package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class TimeFormatter {
	/**
	 * The date and time in the user's 12- or 24-hour setting; "" for a missing date.
	 */
	public static String format(Context context, Date date) {
		if(date == null){
			return "";
		}
		String pattern = DateFormat.is24HourFormat(context) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd hh:mm:ss a";
		return GlobalUnit.createDateFormat(pattern).format(date);
	}
}
