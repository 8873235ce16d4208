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
	private MainViewActivity activity;

	private HelpView openHelp() {
		activity = launch();
		click(entry(activity, 0));
		return first(root(activity), HelpView.class);
	}

	private String title(HelpView help) {
		return all(help, TextView.class).get(0).getText().toString();
	}

	private ScrollView shownPage(HelpView help) {
		for (ScrollView page : all(help, ScrollView.class)) {
			if (page.getVisibility() == View.VISIBLE) {
				return page;
			}
		}
		return null;
	}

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
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, GlobalUnit.screenWidth);
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, GlobalUnit.screenHeight);
		assertTrue(entry(activity, 0).isShown());
		assertEquals(activity.getString(R.string.Help_Sence_Msg) + " (0)", entry(activity, 1).getText().toString());
		activity.setUnreadCount(7);
		assertEquals(activity.getString(R.string.Help_Sence_Msg) + " (7)", entry(activity, 1).getText().toString());
	}

	@Test
	public void openHelpBuildsTitleBarAndEightRowMenu() {
		HelpView help = openHelp();
		assertNotNull(help);
		assertEquals(activity.getString(R.string.Help_Sence_Title), title(help));
		for (int id = 0x1003; id <= 0x100e; id++) {
			if (id == 0x1009 || id == 0x100a || id == 0x100b || id == 0x100c) {
				assertNull(help.findViewById(id));
			} else {
				assertTrue(help.findViewById(id).isShown());
			}
		}
	}
}
