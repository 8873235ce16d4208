package unnamed;

import android.content.res.Configuration;
import android.view.View;

/**
 * What the message page does for its list rows, its dialogs and the activity.
 */
public interface PushMessageListener {
	void onItemAction(View view, int position, int action, String messageID);

	void onClearAllConfirmed(int id);

	void onHideRequested();

	void onDismissRequested();

	void onOrientationChanged(Configuration newConfig);

	boolean isTipShowing();
}
