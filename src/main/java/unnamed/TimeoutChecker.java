package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls a listener on the main thread once a time has passed, unless stopped first.
 */
public enum TimeoutChecker {
	INSTANCE;

	public interface TimeoutListener {
		void onTimeout();
	}

	private Handler handler = null;

	public synchronized void startCheckTimeOut(long timeout, final TimeoutListener listener) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				listener.onTimeout();
			}
		}, timeout);
	}

	public synchronized void stopCheckTimeOut() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}
}
