package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
		// a content uri, as a file uri may not leave the app; SharedImageProvider serves it
		Uri uri = new Uri.Builder().scheme("content").authority(context.getPackageName() + ".share").path(path).build();
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(Intent.createChooser(intent, null));
	}
}
