/*
 * STAND-IN, not the real thing: a plain replacement for the camera recorder that the app talks to
 * over the network, which can't be had here. It serves what it is given (pictures, face and plate
 * groups, its alarm log), raises alarms, and answers each request from what the request asks for,
 * one main-thread turn later as a network reply would come. Live view, playback and the manual
 * alarm are not rendered or triggered: the device only records what it was told to do.
 */
package device;

import android.os.Handler;
import android.os.Looper;

import com.tvt.network.MainViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ChannelInfo;
import unnamed.GlobalUnit;
import unnamed.PicDownloader;
import unnamed.PushMessage;
import unnamed.PushProtocol;

public class Recorder {
	public final String id;
	public final String name;
	/** false once the device stops answering, without the app being told */
	public boolean online = true;
	public final HashMap<String, byte[]> pictures = new HashMap<String, byte[]>();
	public final PushProtocol.GroupList faceGroups = new PushProtocol.GroupList();
	public final ArrayList<PushProtocol.FavoriteGroup> plateGroups = new ArrayList<PushProtocol.FavoriteGroup>();
	public final ArrayList<PushMessage> alarmLog = new ArrayList<PushMessage>();
	/** what the device was told to do, e.g. "live CH1", "playback CH1 2026-01-01 10:00:00" */
	public final ArrayList<String> commands = new ArrayList<String>();

	private MainViewActivity app = null;
	private ChannelInfo channel = null;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public Recorder(String id, String name) {
		this.id = id;
		this.name = name;
	}

	/** Connects to the app and puts the device's channel into its device manager. */
	public void connect(MainViewActivity app, String channelName) {
		this.app = app;
		channel = new ChannelInfo(this, channelName);
		GlobalUnit.deviceManager.add(channel);
	}

	public void disconnect() {
		channel.isConnected = false;
	}

	public void raiseAlarm(final PushMessage msg) {
		reply(new Runnable() {
			public void run() {
				app.onPushMessage(msg);
			}
		});
	}

	public void requestPicture(String picId, final String replyId, final PicDownloader.PicDownloadCallback callback) {
		final byte[] data = pictures.get(picId);
		reply(new Runnable() {
			public void run() {
				if (data == null) {
					callback.onPicError(1, replyId, 0);
				} else {
					callback.onPicLoaded(0, replyId, new PushProtocol.PicResult(data));
				}
			}
		});
	}

	public void queryFaceGroups() {
		reply(new Runnable() {
			public void run() {
				app.onFaceGroups(faceGroups);
			}
		});
	}

	public void queryPlateGroups() {
		reply(new Runnable() {
			public void run() {
				app.onPlateGroups(plateGroups);
			}
		});
	}

	/** Answers with the logged alarms whose time lies between start and end. */
	public void queryAlarms(String start, String end) {
		final List<PushMessage> found = new ArrayList<PushMessage>();
		for (PushMessage msg : alarmLog) {
			if (msg.time.compareTo(start) >= 0 && msg.time.compareTo(end) <= 0) {
				found.add(msg);
			}
		}
		reply(new Runnable() {
			public void run() {
				app.onExpiredAlarms(0, found);
			}
		});
	}

	public void live(String channelName) {
		commands.add("live " + channelName);
	}

	public void playback(String channelName, String time) {
		commands.add("playback " + channelName + " " + time);
	}

	public void manualAlarm(String channelName) {
		commands.add("alarm " + channelName);
	}

	private void reply(Runnable answer) {
		if (online) {
			handler.post(answer);
		}
	}
}
