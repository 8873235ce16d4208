/*
 * Tests the message detail dialog and the jobs it hands to the device: pictures, face and plate
 * group names, the detail buttons, fetching expired alarms and sharing a face picture. Each test
 * starts the app with alarms the device raises and fills the device's picture map, group lists or
 * alarm log. It then opens the page and taps a row through showDetail. Device replies are posted
 * to the main looper, so idle() has to run before dialog content is read. Setting device.online to
 * false makes the device stop answering, while disconnect marks its channel as not connected, so
 * tests can tell the timeout path from the failure path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Transcendent.network.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.Recorder;

public class DeviceJobsTest extends MessageTestBase {
	/**
	 * Encodes a blank ARGB bitmap of the given size as PNG bytes. Tests then tell which picture
	 * landed in which ImageView by its decoded width, for example 7 for the face and 3 for the
	 * target.
	 */
	private static byte[] png(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Builds a face-match alarm with picture ids face1 and target1, group {g1}, name Alice and
	 * result "success". The last param is passed in; "x_1_1_36.5_x_2" yields temperature 36.5 and
	 * mask Yes in the first test.
	 */
	private PushMessage face(String id, String intelligent) {
		return alarm(id, "2026-01-01 10:00:00", "FaceMatch", "", "", "chl1", "face1", "", "ft1", "", "", "{g1}",
				"target1", "", "Alice", "success", intelligent);
	}

	/** Opens the page, taps the only row and lets the device answer. */
	private View showDetail() {
		openPage();
		// Dismisses the tip that the page shows on first opening.
		closeTip();
		list().performItemClick(row(0), 0, 0);
		// Runs the device replies, such as pictures and groups, that tapping the row posted, so
		// the dialog is filled before it is read.
		idle();
		return detail().getWindow().getDecorView();
	}

	/**
	 * Returns the first view under root with this id that is actually on screen, or null. Hidden
	 * views with the same id are skipped, so a null result is how tests assert that a field is
	 * hidden.
	 */
	private static View shown(View root, int id) {
		for (View view : all(root, View.class)) {
			if (view.getId() == id && view.isShown()) {
				return view;
			}
		}
		return null;
	}

	/**
	 * Throws NullPointerException when no shown view has the id, so it is only used for fields
	 * expected to be visible.
	 */
	private static String text(View root, int id) {
		return ((TextView) shown(root, id)).getText().toString();
	}

	/**
	 * Assumes the ImageView holds a BitmapDrawable, which it does once a picture reply has been
	 * loaded.
	 */
	private static int width(View image) {
		return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void faceDetailShowsPicturesNameTemperatureAndMask() {
		start(face("f", "x_1_1_36.5_x_2"));
		device.pictures.put("face1", png(7, 5));
		device.pictures.put("target1", png(3, 3));
		View detail = showDetail();
		// The face picture is 7 wide and the target 3, so these widths prove each picture id went
		// to its own view.
		assertEquals(7, width(shown(detail, R.id.push_msg_face_img)));
		assertEquals(3, width(shown(detail, R.id.push_msg_target_img)));
		assertEquals(activity.getString(R.string.FaceFeature_Name) + ":Alice", text(detail, R.id.push_msg_face_user));
		// Param chl1 is shown as CH1, the channel name the device connected with.
		assertEquals(activity.getString(R.string.Configure_Alarm_Trigger_Ptz_Channel) + ":CH1", text(detail, R.id.push_msg_face_title));
		assertEquals("36.5", text(detail, R.id.push_msg_temperature));
		assertEquals(activity.getString(R.string.Wear_Mask) + ":" + activity.getString(R.string.ShowMessage_Yes),
				text(detail, R.id.push_msg_face_mask));
		// The third shown button is enabled for a successful match; the next test expects it
		// disabled when the result is "fail".
		assertTrue(buttons(detail).get(2).isEnabled());
	}

	@Test
	public void unmatchedFaceIsStrangerAndBadParam13KeepsDefaults() {
		// A "mask" alarm with result "fail", no target picture id and a non-number in the
		// intelligent param's third field.
		start(alarm("f", "2026-01-01 10:00:00", "mask", "", "", "chl1", "face1", "", "ft1", "", "", "", "", "", "Bob",
				"fail", "x_1_bad_36.5_x_2"));
		View detail = showDetail();
		assertEquals(activity.getString(R.string.Live_FaceFeature_Stranger), text(detail, R.id.push_msg_face_user));
		// Target picture, group, temperature and mask fields all stay hidden for this alarm.
		assertNull(shown(detail, R.id.push_msg_target_img));
		assertNull(shown(detail, R.id.push_msg_face_group));
		assertNull(shown(detail, R.id.push_msg_temperature_container));
		assertNull(shown(detail, R.id.push_msg_face_mask));
		assertFalse(buttons(detail).get(2).isEnabled());
	}

	@Test
	public void plateDetailShowsNumberAndGroupOrStrangePlate() {
		// Plate ABC123 with group id {7}; the device lists that group as "7", without braces, and
		// the name still resolves.
		start(alarm("p", "2026-01-01 10:00:00", "VehiclePlateMatch", "", "", "", "ABC123", "", "", "", "", "{7}"));
		device.plateGroups.add(new PushProtocol.FavoriteGroup("7", "Staff"));
		View detail = showDetail();
		assertEquals(activity.getString(R.string.Face_Plate_Number) + ":ABC123", text(detail, R.id.push_msg_face_user));
		assertEquals(activity.getString(R.string.Favorite_Group_Format) + ":Staff", text(detail, R.id.push_msg_face_group));
		// Offline, the plate-group query is never answered, so the group text is left empty.
		device.online = false;
		detail().dismiss();
		list().performItemClick(row(0), 0, 0);
		idle();
		// Reads go through the first decor view, so the same dialog content is refilled on each
		// tap.
		assertEquals("", text(detail, R.id.push_msg_face_group));
		// Disconnected instead of offline, the page shows the strange-plate text rather than an
		// empty field.
		device.disconnect();
		detail().dismiss();
		list().performItemClick(row(0), 0, 0);
		idle();
		assertEquals(activity.getString(R.string.Face_Strange_Plate), text(detail, R.id.push_msg_face_group));
	}

	@Test
	public void faceGroupReplyNamesTheMatchingGroupOrItsType() {
		start(face("f", ""));
		// Neither of these first two entries has a usable name for {g1}, and the shown text falls
		// back to the entry's type, "blocklist".
		device.faceGroups.groups.add(new PushProtocol.GroupList.GroupEntry("g2", "Other", "allow"));
		device.faceGroups.groups.add(new PushProtocol.GroupList.GroupEntry("{g1}", "", "blocklist"));
		View detail = showDetail();
		assertEquals(activity.getString(R.string.Group) + ":blocklist", text(detail, R.id.push_msg_face_group));
		device.faceGroups.groups.add(new PushProtocol.GroupList.GroupEntry("g1", "VIP", "allow"));
		// Feeds the group list straight to the page; with both {g1} and g1 present, the named
		// entry's "VIP" is shown.
		page.setFaceGroup(device.faceGroups);
		assertEquals(activity.getString(R.string.Group) + ":VIP", text(detail, R.id.push_msg_face_group));
	}

	@Test
	public void detailButtonsOpenLivePlaybackDeviceAndDelete() {
		// Row 0 is the newer alarm b at 11:00, which is why the playback command carries 11:00.
		start(alarm("a", "2026-01-01 10:00:00", "motion"), alarm("b", "2026-01-01 11:00:00", "motion"));
		View detail = showDetail();
		// Buttons 0, 1 and 2 send live, playback and manual alarm for CH1; the row is tapped again
		// before each press.
		click(buttons(detail).get(0));
		list().performItemClick(row(0), 0, 0);
		idle();
		click(buttons(detail).get(1));
		list().performItemClick(row(0), 0, 0);
		idle();
		click(buttons(detail).get(2));
		assertEquals("[live CH1, playback CH1 2026-01-01 11:00:00, alarm CH1]", device.commands.toString());
		list().performItemClick(row(0), 0, 0);
		idle();
		// Button 3 deletes the message; rebuilding the page afterwards still shows one row, so the
		// deletion was stored.
		click(buttons(detail).get(3));
		assertEquals(1, list().getAdapter().getCount());
		activity.switchPage("", 2);
		openPage();
		assertEquals(1, list().getAdapter().getCount());
		device.disconnect();
		list().performItemClick(row(0), 0, 0);
		idle();
		// With the channel disconnected, live gives a toast and sends nothing, leaving the three
		// earlier commands.
		click(buttons(detail().getWindow().getDecorView()).get(0));
		assertEquals(activity.getString(R.string.PushMessage_Channel_Not_Connected), ShadowToast.getTextOfLatestToast());
		assertEquals(3, device.commands.size());
	}

	private PushMessage expired(String id) {
		// An expired-alarm message whose params give the window 08:00 to 09:00 and a third value
		// "1".
		return alarm(id, "2026-01-01 12:00:00", "expiredAlarmMsg", "2026-01-01 08:00:00", "2026-01-01 09:00:00", "1");
	}

	/**
	 * Taps the row and presses the detail's first button, which must open a ProgressDialog while
	 * the query runs.
	 */
	private void getExpired(int position) {
		list().performItemClick(row(position), position, 0);
		idle();
		buttons(detail().getWindow().getDecorView()).get(0).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}

	@Test
	public void expiredAlarmsJoinListOnReplyFailOfflineAndTimeOut() {
		start(expired("e"));
		// Only "in" at 08:30 falls inside the 08:00 to 09:00 window; "out" at 09:30 is filtered
		// out by the device.
		device.alarmLog.add(alarm("in", "2026-01-01 08:30:00", "motion"));
		device.alarmLog.add(alarm("out", "2026-01-01 09:30:00", "motion"));
		showDetail();
		detail().dismiss();
		getExpired(0);
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(activity.getString(R.string.PushMessage_Get_Expired_Alarm_Msg_Succ), ShadowToast.getTextOfLatestToast());
		assertEquals(2, list().getAdapter().getCount());
		// The fetched alarm is older than "e" at 12:00, so it is placed after it, at position 1.
		assertEquals("in", ((PushMessage) list().getAdapter().getItem(1)).id);

		device.online = false;
		getExpired(0);
		// No reply comes while offline: the progress dialog is still up after 19 s and closes at
		// 20 s with the timeout toast.
		wait(19000);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		wait(1000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(activity.getString(R.string.Query_Data_Timeout), ShadowToast.getTextOfLatestToast());

		device.disconnect();
		getExpired(0);
		// A disconnected channel fails at once, and no timeout toast replaces the failure toast 20
		// s later.
		assertEquals(activity.getString(R.string.PushMessage_Get_Expired_Alarm_Msg_Failed), ShadowToast.getTextOfLatestToast());
		wait(20000);
		assertEquals(activity.getString(R.string.PushMessage_Get_Expired_Alarm_Msg_Failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void replyForAnOlderRequestIsNotTaken() {
		start(expired("e"));
		// A second device on CH2 raises e2 at 13:00, which becomes row 0, and logs "new" inside
		// e2's window.
		Recorder second = new Recorder("other", "Second");
		second.connect(activity, "CH2");
		second.alarmLog.add(alarm("new", "2026-01-01 08:30:00", "motion"));
		second.raiseAlarm(new PushMessage("e2", "2026-01-01 13:00:00", "expiredAlarmMsg", "", "other", "Second",
				Arrays.asList("2026-01-01 08:00:00", "2026-01-01 09:00:00", "1")));
		device.online = false;
		showDetail();
		detail().dismiss();
		// Position 1 asks the offline first device and gets no reply; position 0 then asks the
		// second device, which answers.
		getExpired(1);
		getExpired(0);
		idle();
		// The list holds e, e2 and the fetched "new".
		assertEquals(3, list().getAdapter().getCount());
		List<PushMessage> late = new ArrayList<PushMessage>();
		late.add(alarm("old", "2026-01-01 08:40:00", "motion"));
		// A further reply that arrives after the answered request is not added, so the count stays
		// 3.
		activity.onExpiredAlarms(0, late);
		assertEquals(3, list().getAdapter().getCount());
	}

	@Test
	public void shareSavesFacePictureAndSendsIt() throws Exception {
		start(face("f", ""));
		device.pictures.put("face1", png(7, 5));
		View detail = showDetail();
		// For a face alarm, the third button shares the face picture through a chooser wrapping an
		// ACTION_SEND intent.
		click(buttons(detail).get(2));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		File file = new File(uri.getPath());
		// The PNG is saved under the app's faceMatch folder with a name ending in _faceMatch.png,
		// and the stream URI must read back the same number of bytes.
		assertEquals(new File(GlobalUnit.storagePath + "/" + GlobalUnit.appDirName + "/faceMatch"), file.getParentFile());
		assertTrue(file.getName().endsWith("_faceMatch.png"));
		assertEquals(file.length(), activity.getContentResolver().openInputStream(uri).available());
		assertTrue(file.length() > 0);
	}
}
