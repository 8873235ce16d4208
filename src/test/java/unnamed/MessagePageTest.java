/*
 * Tests the message page: its unread/total counter, newest-first order and 100-message cap, row
 * taps and swipe-to-delete, the views with ids 4097 and 4098, the first-open tip, back navigation,
 * rotation, pausing and malformed expired messages. Each test starts the app with alarms and opens
 * the page. It then asserts through counter(), the list's rows and items, and the main view's
 * entry label. Calling switchPage("", 2) then openPage rebuilds the page, which is how tests check
 * what the store keeps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.Transcendent.network.R;
import com.tvt.push.PushSliderList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MessagePageTest extends MessageTestBase {
	@Test
	public void openShowsCounterListBarAndTipOnce() {
		start(alarm("a", "2026-01-01 10:00:00", "motion"), alarm("b", "2026-01-01 11:00:00", "sensor"));
		openPage();
		// The counter reads unread/total; both arrivals are unread.
		assertEquals("2/2", counter());
		assertEquals(2, list().getAdapter().getCount());
		// b at 11:00 is newer than a, so it is the first row.
		assertEquals("sensor", content(0));
		assertTrue(page.findViewById(4097).isEnabled());
		assertTrue(page.findViewById(4098).isEnabled());
		assertTrue(page.isTipShowing());
		closeTip();
		assertFalse(page.isTipShowing());
		// Closing the tip stores "true" under Instant_message, which keeps the tip hidden when the
		// page is built again.
		assertEquals("true", activity.getSharedPreferences(activity.getString(R.string.app_name) + GlobalUnit.prefsSuffix,
				Context.MODE_PRIVATE).getString("Instant_message", ""));
		activity.switchPage("", 2);
		openPage();
		assertFalse(page.isTipShowing());
	}

	@Test
	public void arrivingAlarmJoinsListCounterAndMainView() {
		start(alarm("a", "2026-01-01 10:00:00", "motion"));
		openPage();
		// An alarm raised while the page is open is added on top and counted in the main view's
		// label as well.
		device.raiseAlarm(alarm("b", "2026-01-01 12:00:00", "sensor"));
		idle();
		assertEquals("2/2", counter());
		assertEquals("sensor", content(0));
		assertEquals(activity.getString(R.string.Help_Sence_Msg) + " (2)", entry(activity, 1).getText().toString());
	}

	@Test
	public void rowTapShowsDetailAndRowButtonsActAfterMarkingRead() {
		start(alarm("a", "2026-01-01 10:00:00", "motion"), alarm("b", "2026-01-01 11:00:00", "sensor"),
				alarm("c", "2026-01-01 12:00:00", "io"));
		openPage();
		list().performItemClick(row(0), 0, 0);
		idle();
		assertTrue(detail().isShowing());
		// Tapping row 0, alarm c, marks it read: 3 unread become 2.
		assertEquals("2/3", counter());
		detail().dismiss();

		// Children 1 and 2 of a row act as live and playback for that row's alarm b at 11:00, and
		// marking b read brings the counter to 1/3.
		click(row(1).getChildAt(1));
		assertEquals("live CH1", device.commands.get(0));
		click(row(1).getChildAt(2));
		assertEquals("playback CH1 2026-01-01 11:00:00", device.commands.get(1));
		assertEquals("1/3", counter());

		ViewGroup slid = row(2);
		View delete = slid.getChildAt(3);
		swipe(slid, -100);
		// A 100 px left swipe opens the row by exactly the delete child's width, and reset closes
		// it again.
		assertEquals(delete.getWidth(), slid.getScrollX());
		list().reset();
		assertEquals(0, slid.getScrollX());
		swipe(slid, -100);
		click(delete);
		assertEquals(2, list().getAdapter().getCount());
		// Deleting a, the only unread row, leaves c and b, both read, so the counter is 0/2, and
		// row 0 is not left slid open.
		assertEquals("0/2", counter());
		assertEquals(0, row(0).getScrollX());

		page.addMessage(alarm("d", "2026-01-01 09:00:00", "io"));
		// d at 09:00 lands at position 2; its live button is taken before e at 13:00 pushes rows
		// down.
		View live = row(2).getChildAt(1);
		page.addMessage(alarm("e", "2026-01-01 13:00:00", "io"));
		click(live);
		// After the click the order is still e, c, b, d.
		assertEquals("b", item(2));
		assertEquals("d", item(3));
	}

	/**
	 * Dispatches down, move and up at the list's horizontal centre and the row's vertical middle;
	 * a negative dx swipes left.
	 */
	private void swipe(View row, int dx) {
		PushSliderList list = list();
		long now = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
		idle();
	}

	@Test
	public void clearAllAsksThenEmptiesListAndStore() {
		start(alarm("a", "2026-01-01 10:00:00", "motion"));
		openPage();
		click(page.findViewById(4097));
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// Confirming empties both the list and the store, as the rebuild at the end shows.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, list().getAdapter().getCount());
		assertEquals("0/0", counter());
		assertFalse(page.findViewById(4097).isEnabled());
		confirm.dismiss();
		// A direct performClick on the now disabled view opens no new dialog; the latest dialog is
		// still the dismissed confirm.
		page.findViewById(4097).performClick();
		idle();
		assertSame(confirm, ShadowDialog.getLatestDialog());
		activity.switchPage("", 2);
		openPage();
		assertEquals(0, list().getAdapter().getCount());
	}

	@Test
	public void readAllMarksEveryMessageRead() {
		start(alarm("a", "2026-01-01 10:00:00", "motion"), alarm("b", "2026-01-01 11:00:00", "sensor"));
		openPage();
		click(page.findViewById(4098));
		assertEquals("0/2", counter());
		// With nothing unread, 4098 is disabled and the main label shows (0).
		assertFalse(page.findViewById(4098).isEnabled());
		assertEquals(activity.getString(R.string.Help_Sence_Msg) + " (0)", entry(activity, 1).getText().toString());
		activity.switchPage("", 2);
		openPage();
		assertEquals("0/2", counter());
		page.addMessage(alarm("c", "2026-01-01 12:00:00", "io"));
		idle();
		// Read-all after a new arrival also covers it, so tapping a row afterwards leaves 0/3.
		click(page.findViewById(4098));
		list().performItemClick(row(0), 0, 0);
		assertEquals("0/3", counter());
	}

	@Test
	public void markReadCountsOnlyAnUnreadKnownId() {
		start(alarm("a", "2026-01-01 10:00:00", "motion"), alarm("b", "2026-01-01 11:00:00", "sensor"));
		openPage();
		page.markRead("a");
		assertEquals("1/2", counter());
		// Marking an already read id or an unknown id leaves the count unchanged.
		page.markRead("a");
		page.markRead("zzz");
		assertEquals("1/2", counter());
	}

	@Test
	public void backArrowAndBackKeySlideOutButNotWhileTipShows() {
		start();
		openPage();
		// While the tip shows, back does nothing, even after the 1 s slide time.
		activity.onBackPressed();
		wait(1000);
		assertSame(page, first(root(activity), PushMessageLayout.class));
		closeTip();
		activity.onBackPressed();
		wait(1000);
		assertNull(first(root(activity), PushMessageLayout.class));
		assertTrue(entry(activity, 1).isShown());
		openPage();
		// The view with id 4096 leaves the page the same way the back key does.
		click(page.findViewById(4096));
		wait(1000);
		assertNull(first(root(activity), PushMessageLayout.class));
	}

	@Test
	public void rotationBackToPortraitRebuildsPageAndDetail() {
		start(alarm("a", "2026-01-01 10:00:00", "motion"));
		openPage();
		list().performItemClick(row(0), 0, 0);
		idle();
		Dialog before = detail();
		int layers = page.getChildCount();
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange(activity.getResources().getConfiguration());
		// Turning to landscape keeps the number of page layers.
		assertEquals(layers, page.getChildCount());
		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange(activity.getResources().getConfiguration());
		// Returning to portrait adds one layer and shows a new detail dialog in place of the old
		// one, while the read state survives with 0/1.
		assertEquals(layers + 1, page.getChildCount());
		assertEquals(Configuration.ORIENTATION_PORTRAIT, activity.getResources().getConfiguration().orientation);
		assertEquals("0/1", counter());
		assertFalse(before.isShowing());
		assertNotSame(before, detail());
		assertTrue(detail().isShowing());
	}

	@Test
	public void pauseClosesDetailAndProgress() {
		start(alarm("e", "2026-01-01 10:00:00", "expiredAlarmMsg", "2026-01-01 08:00:00", "2026-01-01 09:00:00", "1"));
		device.online = false;
		openPage();
		list().performItemClick(row(0), 0, 0);
		idle();
		// The device is offline, so the progress dialog stays open while the row is tapped again.
		buttons(detail().getWindow().getDecorView()).get(0).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		list().performItemClick(row(0), 0, 0);
		idle();
		Dialog shown = detail();
		assertTrue(progress.isShowing());
		// Pausing closes both the detail and the progress dialog.
		controller.pause();
		assertFalse(shown.isShowing());
		assertFalse(progress.isShowing());
	}

	/**
	 * Returns the id of the message at an adapter position.
	 */
	private String item(int position) {
		return ((PushMessage) list().getAdapter().getItem(position)).id;
	}

	@Test
	public void insertKeepsNewestFirstAndCapsAt100CorrectingUnread() {
		start();
		openPage();
		for (int n = 0; n < 100; n++) {
			// m0 to m99 get times 10:00:00 to 10:01:39, so m99 is newest and m(99-k) sits at
			// position k.
			page.addMessage(alarm("m" + n, String.format("2026-01-01 10:%02d:%02d", n / 60, n % 60), "motion"));
		}
		idle();
		for (int n = 50; n < 60; n++) {
			page.markRead("m" + n);
		}
		idle();
		// All 100 start unread; marking m50 to m59 read leaves 90.
		assertEquals("90/100", counter());
		// mid has m30's time and goes right after it, at 70. At the cap, unread m0 drops out while
		// unread mid comes in, so the counter stays 90/100.
		page.addMessage(alarm("mid", "2026-01-01 10:00:30", "io"));
		idle();
		assertEquals("90/100", counter());
		assertEquals("m99", item(0));
		assertEquals("mid", item(70));
		// m1 is now oldest; once read it drops for the unread "new", leaving 90 unread and m2
		// last.
		page.markRead("m1");
		page.addMessage(alarm("new", "2026-01-02 00:00:00", "io"));
		idle();
		assertEquals("90/100", counter());
		assertEquals("new", item(0));
		assertEquals("m2", item(99));
	}

	@Test
	public void storeKeepsPageOrderAndCapWhenPageIsBuiltAgain() {
		PushMessage[] alarms = new PushMessage[105];
		for (int n = 0; n < 105; n++) {
			// Times run backwards, so m0 at 10:01:44 is newest and m104 at 10:00:00 oldest; only
			// m0 to m99 fit under the cap.
			alarms[n] = alarm("m" + n, String.format("2026-01-01 10:%02d:%02d", (104 - n) / 60, (104 - n) % 60), "motion");
		}
		start(alarms);
		openPage();
		// "old" is older than everything, yet it ends at position 99 while m99 drops: at the cap
		// the last entry is removed before the new one is placed.
		device.raiseAlarm(alarm("old", "2025-12-31 09:00:00", "motion"));
		idle();
		activity.switchPage("", 2);
		assertEquals(activity.getString(R.string.Help_Sence_Msg) + " (100)", entry(activity, 1).getText().toString());
		openPage();
		assertEquals("100/100", counter());
		assertEquals(100, list().getAdapter().getCount());
		assertEquals("m0", item(0));
		assertEquals("m98", item(98));
		assertEquals("old", item(99));
	}

	@Test
	public void counterAndBottomButtonsFollowTheList() {
		start();
		openPage();
		// With no messages, both views are disabled and the counter reads 0/0.
		assertEquals("0/0", counter());
		assertFalse(page.findViewById(4097).isEnabled());
		assertFalse(page.findViewById(4098).isEnabled());
		device.raiseAlarm(alarm("a", "2026-01-01 10:00:00", "motion"));
		idle();
		assertEquals("1/1", counter());
		assertTrue(page.findViewById(4097).isEnabled());
		assertTrue(page.findViewById(4098).isEnabled());
		page.markRead("a");
		assertEquals("0/1", counter());
		assertTrue(page.findViewById(4097).isEnabled());
		// Once nothing is unread, 4098 is disabled, but 4097 stays enabled while messages remain.
		assertFalse(page.findViewById(4098).isEnabled());
	}

	@Test
	public void expiredMessageWithFewerThanThreeParamsShowsErrorToast() {
		// Only one param is given where the expired message needs three, so tapping it shows an
		// error toast and no detail.
		start(alarm("e", "2026-01-01 10:00:00", "expiredAlarmMsg", "2026-01-01 08:00:00"));
		openPage();
		list().performItemClick(row(0), 0, 0);
		idle();
		assertNull(detail());
		assertEquals(activity.getString(R.string.PushMessage_Msg_Is_Error), ShadowToast.getTextOfLatestToast());
	}
}
