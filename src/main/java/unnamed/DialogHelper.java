/*
 * Keeps one progress dialog and builds confirm dialogs for a page that implements
 * PushMessageListener. OK calls onClearAllConfirmed with the id passed to showConfirm, and cancel
 * only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The page's progress dialog and its confirm dialog, whose OK is handed back with its id.
 */
public class DialogHelper {
	private final Context context;
	private final PushMessageListener listener;
	private ProgressDialog progress = null;

	public DialogHelper(Context context, PushMessageListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void showProgress(String text) {
		// Any earlier progress dialog is dismissed first, so only one is tracked.
		hideProgress();
		// Indeterminate and not cancelable, so it stays up until hideProgress.
		progress = ProgressDialog.show(context, null, text, true, false);
	}

	public void hideProgress() {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}

	public void showConfirm(String text, final int id) {
		new AlertDialog.Builder(context)
				.setMessage(text)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onClearAllConfirmed(id);
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
