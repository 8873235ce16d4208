package unnamed;

import java.text.ParseException;
import java.util.Date;

public class DateParser {
	/**
	 * Parses a "yyyy-MM-dd HH:mm:ss" time; null when the text is missing or malformed.
	 */
	public static Date parse(String text) {
		try {
			return GlobalUnit.createDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
		} catch (ParseException | NullPointerException e) {
			return null;
		}
	}
}
