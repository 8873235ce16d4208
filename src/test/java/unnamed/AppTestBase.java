/*
 * Starts the activity through its full lifecycle under Robolectric and drives the paused main
 * looper by hand, so tests control when posted work runs. It also searches the view tree. Clicks
 * idle the looper so that posted work runs before asserts. The main view's entries are found by
 * locating the help button's text and taking its parent's children.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Transcendent.network.R;
import com.tvt.network.MainViewActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Launches the app as its users do and finds its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected MainViewActivity launch() {
		// setup runs create, start, postCreate, resume and visible, so onCreate has already built
		// the main view.
		return Robolectric.buildActivity(MainViewActivity.class).setup().get();
	}

	protected static void idle() {
		// Runs the tasks on the main looper that are already due.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void wait(int millis) {
		// Advances the clock and runs the delayed tasks that fall due, such as a TimeoutChecker
		// timeout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static void click(View view) {
		view.performClick();
		idle();
	}

	/**
	 * Walks depth-first, parent before children, so first returns the outermost match in child
	 * order.
	 */
	protected static <T extends View> List<T> all(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				found.addAll(all(group.getChildAt(i), type));
			}
		}
		return found;
	}

	protected static <T extends View> T first(View view, Class<T> type) {
		List<T> found = all(view, type);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The view whose text is that string, or null. */
	protected static TextView text(View view, String text) {
		for (TextView candidate : all(view, TextView.class)) {
			// The text must match exactly.
			if (candidate.getText().toString().equals(text)) {
				return candidate;
			}
		}
		return null;
	}

	protected static View root(MainViewActivity activity) {
		return activity.getWindow().getDecorView();
	}

	/** The main view's entries: help first, messages second. */
	protected static TextView entry(MainViewActivity activity, int index) {
		// Relies on the help text appearing on one view only, and on help and messages being its
		// parent's first two children. A missing text throws NullPointerException.
		return (TextView) ((ViewGroup) text(root(activity), activity.getString(R.string.Help_Sence_Title)).getParent()).getChildAt(index);
	}
}
