/*
 * Tests the help screen opened from the main view's first entry. It covers the main view's screen
 * figures and unread label, the help menu rows found by view id, the pages those rows open, the
 * file manager submenu and how back navigation unwinds. openHelp launches the activity and returns
 * its HelpView. title reads the first TextView, shownPage finds the visible ScrollView, and
 * screenshots counts TextViews with a bitmap background, which is how each page's content is
 * checked. Pages are built once and kept, so reopening a row returns the same ScrollView scrolled
 * back to the top.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Transcendent.network.R;
import com.tvt.network.MainViewActivity;

import org.junit.Test;

public class HelpViewTest extends AppTestBase {
	/**
	 * Set by openHelp and launch, then used by the tests for strings and back presses.
	 */
	private MainViewActivity activity;

	private HelpView openHelp() {
		activity = launch();
		click(entry(activity, 0));
		return first(root(activity), HelpView.class);
	}

	private String title(HelpView help) {
		// The first TextView in tree order is the title bar text.
		return all(help, TextView.class).get(0).getText().toString();
	}

	/**
	 * Returns null while the menu, rather than a page, is showing.
	 */
	private ScrollView shownPage(HelpView help) {
		for (ScrollView page : all(help, ScrollView.class)) {
			if (page.getVisibility() == View.VISIBLE) {
				return page;
			}
		}
		return null;
	}

	/**
	 * Counts TextViews whose background is a BitmapDrawable, the form the pages use for their
	 * screenshots.
	 */
	private int screenshots(View page) {
		int count = 0;
		for (TextView view : all(page, TextView.class)) {
			if (view.getBackground() instanceof BitmapDrawable) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void startShowsMainViewWithScreenFiguresAndEntries() {
		activity = launch();
		// Launching stores the display's pixel size in GlobalUnit.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, GlobalUnit.screenWidth);
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, GlobalUnit.screenHeight);
		assertTrue(entry(activity, 0).isShown());
		// The second entry's label ends in the unread count in parentheses, (0) before any
		// messages arrive.
		assertEquals(activity.getString(R.string.Help_Sence_Msg) + " (0)", entry(activity, 1).getText().toString());
		activity.setUnreadCount(7);
		assertEquals(activity.getString(R.string.Help_Sence_Msg) + " (7)", entry(activity, 1).getText().toString());
	}

	@Test
	public void openHelpBuildsTitleBarAndEightRowMenu() {
		HelpView help = openHelp();
		assertNotNull(help);
		assertEquals(activity.getString(R.string.Help_Sence_Title), title(help));
		// Of the twelve ids 0x1003 to 0x100e, the four from 0x1009 to 0x100c are absent from the
		// main menu, and the remaining eight rows are shown.
		for (int id = 0x1003; id <= 0x100e; id++) {
			if (id == 0x1009 || id == 0x100a || id == 0x100b || id == 0x100c) {
				assertNull(help.findViewById(id));
			} else {
				assertTrue(help.findViewById(id).isShown());
			}
		}
	}

	@Test
	public void eachMenuRowOpensItsPageOnceAndReshowsItAtTheTop() {
		HelpView help = openHelp();
		// The seven rows that open a page directly; 0x1006 opens a submenu and is tested on its
		// own.
		int[] ids = {0x1003, 0x1004, 0x1005, 0x1007, 0x1008, 0x100d, 0x100e};
		int[] titles = {R.string.Configure_Account_User_Liveview, R.string.Playback_Remote, R.string.LiveView_Device_Manager,
				R.string.LiveView_Remote_Config, R.string.No_Use_LocalCfg, R.string.Help_Sence_PushCfg, R.string.Help_Sence_Msg};
		// Expected screenshot counts for the pages, in the same order as ids.
		int[] shots = {10, 9, 1, 1, 2, 2, 1};
		for (int n = 0; n < ids.length; n++) {
			click(help.findViewById(ids[n]));
			assertEquals(activity.getString(titles[n]), title(help));
			ScrollView page = shownPage(help);
			assertEquals(shots[n], screenshots(page));
			// The page is scrolled to 50 and left; reopening it must return the same instance with
			// scroll reset to 0.
			page.scrollTo(0, 50);
			help.goBack();
			assertNull(shownPage(help));
			click(help.findViewById(ids[n]));
			assertSame(page, shownPage(help));
			assertEquals(0, page.getScrollY());
			help.goBack();
		}
		// Seven rows visited twice each leave only seven pages, so each page is built once.
		assertEquals(7, all(help, ScrollView.class).size());
	}

	@Test
	public void fileManagerRowOpensSubmenuWhoseRowOpensFileList() {
		HelpView help = openHelp();
		// 0x1006 replaces the menu with the file manager submenu, whose row 0x100c opens the file
		// list page.
		click(help.findViewById(0x1006));
		assertEquals(activity.getString(R.string.LiveView_File_Manager), title(help));
		assertTrue(help.findViewById(0x1006) == null || !help.findViewById(0x1006).isShown());
		click(help.findViewById(0x100c));
		assertEquals(activity.getString(R.string.Help_File_Manager_List), title(help));
		assertEquals(5, screenshots(shownPage(help)));
		// The other file pages are opened by calling HelpView directly, each checked by title and
		// screenshot count.
		help.showPlaybackLocal();
		assertEquals(activity.getString(R.string.Playback_Local), title(help));
		assertEquals(2, screenshots(shownPage(help)));
		help.showPictureEdit();
		assertEquals(activity.getString(R.string.Picture_Editing), title(help));
		assertEquals(6, screenshots(shownPage(help)));
		help.showVideoEdit();
		assertEquals(activity.getString(R.string.VideoEdit_Title), title(help));
		assertEquals(1, screenshots(shownPage(help)));
		assertNull(help.findViewById(0x1009));
	}

	/**
	 * Sends a single touch event at local point (5, 5).
	 */
	private void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
	}

	@Test
	public void backGoesPageToMenuFilePageToFileMenuAndHomeOut() {
		HelpView help = openHelp();
		// The second HelpPageLayout in tree order is used as the back control.
		View back = all(help, HelpPageLayout.class).get(1);
		click(help.findViewById(0x1004));
		// A press alone does not go back; only the release returns to the menu.
		touch(back, MotionEvent.ACTION_DOWN);
		assertEquals(activity.getString(R.string.Playback_Remote), title(help));
		touch(back, MotionEvent.ACTION_UP);
		assertEquals(activity.getString(R.string.Help_Sence_Title), title(help));
		assertTrue(help.findViewById(0x1004).isShown());

		click(help.findViewById(0x1006));
		click(help.findViewById(0x100c));
		// From the file list, back returns to the file manager submenu, and a second back returns
		// to the help menu.
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.LiveView_File_Manager), title(help));
		assertTrue(help.findViewById(0x100c).isShown());
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.Help_Sence_Title), title(help));

		// With canSwitch false, back leaves the help screen in place even after the 1 s slide
		// time.
		activity.canSwitch = false;
		activity.onBackPressed();
		wait(1000);
		assertSame(help, first(root(activity), HelpView.class));
		activity.canSwitch = true;
		activity.onBackPressed();
		wait(1000);
		assertNull(first(root(activity), HelpView.class));
		assertTrue(entry(activity, 0).isShown());
		// After sliding out, canSwitch is true again.
		assertTrue(activity.canSwitch);
	}
}
