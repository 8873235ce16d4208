package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Sends a saved picture to other apps with an Android share intent.
 */
public class ImageShareHelper {
	private final Context context;

	public ImageShareHelper(Context context, View view) {
		this.context = context;
	}

	public void share(String path) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		context.startActivity(Intent.createChooser(intent, null));
	}
}
