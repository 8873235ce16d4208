/*
 * Shared setup for the message page tests. start builds MainViewActivity through Robolectric,
 * connects a new Recorder on channel CH1, has it raise the given alarms, and idles so their posted
 * deliveries run. The other helpers walk the page's views to reach the list, rows by adapter
 * position, the unread/total counter, the latest showing dialog and the shown buttons. alarm can
 * be called before start because it predicts the id the next device will get.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.Transcendent.network.R;
import com.tvt.network.MainViewActivity;
import com.tvt.push.PushSliderList;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.Recorder;

/** Starts the app with a connected device stand-in and opens the message page. */
public abstract class MessageTestBase extends AppTestBase {
	/**
	 * Static across tests so each start gets a new device id: dev1, dev2 and so on.
	 */
	private static int devices = 0;
	protected ActivityController<MainViewActivity> controller;
	protected MainViewActivity activity;
	protected Recorder device;
	protected PushMessageLayout page;

	/** Launches the app with a connected device that raises the given alarms. */
	protected void start(PushMessage... alarms) {
		// setup drives the activity through create, start and resume.
		controller = Robolectric.buildActivity(MainViewActivity.class).setup();
		activity = controller.get();
		device = new Recorder("dev" + (++devices), "Recorder");
		device.connect(activity, "CH1");
		for (PushMessage alarm : alarms) {
			device.raiseAlarm(alarm);
		}
		// raiseAlarm only posts each alarm to the main looper, so they reach the app here.
		idle();
	}

	protected PushMessage alarm(String id, String time, String type, String... params) {
		// Before start, device is null, and devices + 1 is the id start is about to give. Alarms
		// built as arguments to start therefore belong to the device that raises them.
		String deviceId = device != null ? device.id : "dev" + (devices + 1);
		return new PushMessage(id, time, type, "", deviceId, "Recorder", Arrays.asList(params));
	}

	protected PushMessageLayout openPage() {
		click(entry(activity, 1));
		page = first(root(activity), PushMessageLayout.class);
		return page;
	}

	protected void closeTip() {
		// Dismisses the tip by clicking the text view that shows the Instant_Konw string.
		click(text(page, activity.getString(R.string.Instant_Konw)));
	}

	/** The newest layer's counter. */
	protected String counter() {
		String found = null;
		for (TextView view : all(page, TextView.class)) {
			// Keeps the last match in tree order, which is the newest layer's counter when
			// rotation has stacked several.
			if (view.getText().toString().matches("\\d+/\\d+")) {
				found = view.getText().toString();
			}
		}
		return found;
	}

	protected PushSliderList list() {
		return first(page, PushSliderList.class);
	}

	protected ViewGroup row(int position) {
		idle();
		PushSliderList list = list();
		// Converts an adapter position into a child index, so only positions currently on screen
		// resolve to a row.
		return (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
	}

	protected String content(int position) {
		return first(row(position), TextView.class).getText().toString();
	}

	protected Dialog detail() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns null once the latest dialog is dismissed, which lets tests assert that no detail
		// is showing.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The buttons that show, in order. */
	protected static List<Button> buttons(View root) {
		List<Button> found = new ArrayList<Button>();
		for (Button button : all(root, Button.class)) {
			// Hidden buttons are skipped, so indexes count only the buttons on screen, in tree
			// order.
			if (button.isShown()) {
				found.add(button);
			}
		}
		return found;
	}

}
