/*
 * Writes info lines to the Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

public class Logger {
	public static void info(String text) {
		Log.i("unnamed", text);
	}
}
