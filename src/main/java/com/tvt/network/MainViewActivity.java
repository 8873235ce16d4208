/*
 * Builds a main page with a help entry and a message entry inside an absolute layout, and uses
 * switchPage to put at most one page over it, hiding the main page while a page covers it. It owns
 * the alarm message list. The message page is handed this list, and onPushMessage, the delete and
 * mark calls and expired-alarm replies change it. The unread count on the message entry is
 * recomputed from the list on each switch. Alarm and group replies reach the message page only
 * while it is the page in front, and back, rotation and pause are passed to it as well.
 */
package com.tvt.network;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Transcendent.network.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelInfo;
import unnamed.GlobalUnit;
import unnamed.HelpPageLayout;
import unnamed.HelpView;
import unnamed.PushMessage;
import unnamed.PushMessageLayout;
import unnamed.PushProtocol;

/**
 * The app's activity. Page 2 is the main view, with entries to the help screen and to the alarm
 * messages; switchPage puts one page in front. It keeps the message store, which the message page
 * changes through the calls below, and takes the devices' replies.
 */
public class MainViewActivity extends Activity {
	/**
	 * Page indexes for switchPage. Any index other than the help or message one builds no page, so
	 * the main page shows.
	 */
	public static final int PAGE_MAIN = 2;
	public static final int PAGE_HELP = 3;
	public static final int PAGE_MESSAGE = 4;

	/** false while a page switch animates */
	public boolean canSwitch = true;

	private AbsoluteLayout root = null;
	private LinearLayout mainPage = null;
	private Button messageEntry = null;
	/**
	 * The page in front, or null while the main view shows. helpView or pushPage points to the
	 * same object when the page is of that kind, so at most one of them is set.
	 */
	private HelpPageLayout page = null;
	private HelpView helpView = null;
	private PushMessageLayout pushPage = null;

	/**
	 * Kept newest first and capped at 100 entries by onPushMessage.
	 */
	private final ArrayList<PushMessage> messages = new ArrayList<PushMessage>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screen size goes into GlobalUnit before any view is sized, since fullScreen reads it.
		readScreen();
		GlobalUnit.storagePath = getFilesDir().getPath();

		root = new AbsoluteLayout(this);
		mainPage = new LinearLayout(this);
		mainPage.setOrientation(LinearLayout.VERTICAL);
		root.addView(mainPage, fullScreen());

		Button helpEntry = new Button(this);
		helpEntry.setText(R.string.Help_Sence_Title);
		helpEntry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				switchPage("", PAGE_HELP);
			}
		});
		mainPage.addView(helpEntry);

		messageEntry = new Button(this);
		messageEntry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				switchPage("", PAGE_MESSAGE);
			}
		});
		mainPage.addView(messageEntry);

		setContentView(root);
		// Starts on the main view. This call also writes the message entry's text, which onCreate
		// leaves unset.
		switchPage("", PAGE_MAIN);
	}

	private void readScreen() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		GlobalUnit.screenWidth = dm.widthPixels;
		GlobalUnit.screenHeight = dm.heightPixels;
	}

	private AbsoluteLayout.LayoutParams fullScreen() {
		return new AbsoluteLayout.LayoutParams(GlobalUnit.screenWidth, GlobalUnit.screenHeight, 0, 0);
	}

	/**
	 * The old page is told it is hidden and is removed before the new one is built, so root holds
	 * one page at most. name is not read here.
	 */
	public void switchPage(String name, int index) {
		if (page != null) {
			page.onHidden();
			root.removeView(page);
		}
		// All three page references are cleared together, so later callbacks such as onPushMessage
		// no longer reach a page that has left the screen.
		page = helpView = null;
		pushPage = null;

		if (index == PAGE_HELP) {
			page = helpView = new HelpView(this, this);
			helpView.setLayoutParams(fullScreen());
			helpView.initLayout();
		} else if (index == PAGE_MESSAGE) {
			page = pushPage = new PushMessageLayout(this, this);
			pushPage.setLayoutParams(fullScreen());
			pushPage.setMessages(messages);
		}
		if (page != null) {
			root.addView(page);
		}
		mainPage.setVisibility(page == null ? View.VISIBLE : View.INVISIBLE);
		// Runs on every switch, so marks made on the message page show in the count once it
		// closes.
		setUnreadCount(countUnread());
	}

	private int countUnread() {
		int count = 0;
		for (PushMessage msg : messages) {
			if (!msg.isRead) {
				count++;
			}
		}
		return count;
	}

	public void setUnreadCount(int count) {
		messageEntry.setText(getString(R.string.Help_Sence_Msg) + " (" + count + ")");
	}

	/**
	 * Removes only the first message with that id, then returns.
	 */
	public void deleteMessage(String id) {
		for (int index = 0; index < messages.size(); index++) {
			if (messages.get(index).id.equals(id)) {
				messages.remove(index);
				return;
			}
		}
	}

	/**
	 * Marks every message carrying that id, not just the first.
	 */
	public void markMessageRead(String id) {
		for (PushMessage msg : messages) {
			if (msg.id.equals(id)) {
				msg.isRead = true;
			}
		}
	}

	public void markAllMessagesRead() {
		for (PushMessage msg : messages) {
			msg.isRead = true;
		}
	}

	public void deleteAllMessages() {
		messages.clear();
	}

	/**
	 * An alarm from a device joins the store and, while it is built, the message page. The store
	 * keeps the page's rules: newest first by time, at most 100, the last one dropped when full.
	 */
	public void onPushMessage(PushMessage msg) {
		// When the list is full, its last, oldest entry is dropped before the insert, so the size
		// stays at 100 or below.
		if (messages.size() >= 100) {
			messages.remove(messages.size() - 1);
		}
		// Finds the first message strictly older than msg by comparing time strings, which sort
		// like the times in yyyy-MM-dd HH:mm:ss form. An equal time goes after the existing one.
		// For example, with 10:05 and 10:03 already present, a new 10:04 lands at index 1.
		int index = 0;
		while (index < messages.size() && messages.get(index).time.compareTo(msg.time) >= 0) {
			index++;
		}
		messages.add(index, msg);
		// An open message page shows the message itself; otherwise only the entry's count is
		// refreshed.
		if (pushPage != null) {
			pushPage.addMessage(msg);
		} else {
			setUnreadCount(countUnread());
		}
	}

	/** The device's channel, or null when it is unknown or not connected. */
	private ChannelInfo connectedChannel(String deviceId, String deviceName) {
		ChannelInfo channel = GlobalUnit.deviceManager.findChannel(deviceId, deviceName);
		return channel != null && channel.isConnected ? channel : null;
	}

	/** Opens the message's channel on its device: "LP" live, "PB" playback, "MA" manual alarm. */
	public void openMessage(String mode, PushMessage msg) {
		if (msg == null) {
			return;
		}
		ChannelInfo channel = connectedChannel(msg.deviceId, msg.deviceName);
		if (channel == null) {
			Toast.makeText(this, R.string.PushMessage_Channel_Not_Connected, Toast.LENGTH_SHORT).show();
		} else if (mode.equals("LP")) {
			channel.device.live(channel.name);
		} else if (mode.equals("PB")) {
			channel.device.playback(channel.name, msg.time);
		} else if (mode.equals("MA")) {
			channel.device.manualAlarm(channel.name);
		}
	}

	/**
	 * With no connected channel, it answers itself at once with result 1 and no alarms.
	 */
	public void requestExpiredAlarms(String deviceId, String deviceName, String start, String end) {
		ChannelInfo channel = connectedChannel(deviceId, deviceName);
		if (channel == null) {
			onExpiredAlarms(1, null);
		} else {
			channel.device.queryAlarms(start, end);
		}
	}

	/** A device's answer to requestExpiredAlarms; only the page's newest request is taken. */
	public void onExpiredAlarms(int result, List<PushMessage> alarms) {
		// Replies are dropped while the message page is closed or when its isLatestRequest returns
		// false.
		if (pushPage == null || !pushPage.isLatestRequest()) {
			return;
		}
		if (alarms != null) {
			// Each alarm goes through onPushMessage, so it is sorted, capped and shown like a live
			// one.
			for (PushMessage msg : alarms) {
				onPushMessage(msg);
			}
		}
		pushPage.onExpiredMsgResult(result, null);
	}

	public void onFaceGroups(PushProtocol.GroupList groups) {
		if (pushPage != null) {
			pushPage.setFaceGroup(groups);
		}
	}

	public void onPlateGroups(List<PushProtocol.FavoriteGroup> groups) {
		if (pushPage != null) {
			pushPage.setPlateGroup(groups);
		}
	}

	@Override
	public void onBackPressed() {
		// With the message page in front, back asks it to hide unless its tip is showing, in which
		// case back is swallowed. In neither case does the activity finish.
		if (pushPage != null) {
			if (!pushPage.isTipShowing()) {
				pushPage.onHideRequested();
			}
		} else if (page != null) {
			page.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Width and height swap on rotation, so they are read again before the message page is
		// resized.
		readScreen();
		if (pushPage != null) {
			pushPage.setLayoutParams(fullScreen());
			pushPage.onOrientationChanged(newConfig);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (pushPage != null) {
			pushPage.onDismissRequested();
		}
	}
}
