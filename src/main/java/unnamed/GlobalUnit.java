/*
 * Holds static fields read across the app: the screen size, which the activity overwrites at start
 * and on rotation, text sizes and a color resource, the storage path, and one DeviceManager. Its
 * helpers format strings and dates with the US locale and write files and bitmaps, printing
 * IOExceptions instead of throwing them.
 */
package unnamed;

import android.graphics.Bitmap;

import com.Transcendent.network.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's shared state: screen figures set by the activity, text sizes, storage and devices.
 */
public class GlobalUnit {
	/**
	 * These defaults equal the 640x1136 reference screen until the activity reads the real one.
	 */
	public static int screenWidth = 640;
	public static int screenHeight = 1136;

	public static float textSize = 14;
	public static float titleTextSize = 18;
	public static float normalTextSize = 16;
	public static float smallTextSize = 12;
	public static int titleBarColor = R.color.common_button_click;

	public static boolean noGuide = false;
	public static String prefsSuffix = "_preferences";

	public static String storagePath = "";
	public static String appDirName = "network";

	public static DeviceManager deviceManager = new DeviceManager();

	/**
	 * Guides are laid out for portrait, so none shows on a landscape screen.
	 */
	public static boolean shouldSkipGuide() {
		// For example, a 1136x640 screen returns true.
		return screenWidth > screenHeight;
	}

	public static String format(String format, Object... args) {
		// Locale.US keeps digits and separators the same on every device.
		return String.format(Locale.US, format, args);
	}

	public static SimpleDateFormat createDateFormat(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US);
	}

	public static void createFile(String path) {
		File file = new File(path);
		// Parent directories are made first. createNewFile leaves an existing file as it is.
		file.getParentFile().mkdirs();
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void saveBitmap(Bitmap bitmap, String path) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
