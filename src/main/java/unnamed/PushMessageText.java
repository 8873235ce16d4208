package unnamed;

import android.content.Context;

import com.Transcendent.network.R;

import java.util.List;

/**
 * The texts shown for a message: its content, its channel and a group's name.
 */
public class PushMessageText {
	public static String getContent(Context context, String type, String subType, List<String> params) {
		if (type.equals("expiredAlarmMsg")) {
			return context.getString(R.string.PushMessage_Expired_Alarm_Msg);
		} else if (type.equals("FaceMatch")) {
			return context.getString(R.string.PushMessage_Type_FaceMatch);
		} else if (type.equals("VehiclePlateMatch")) {
			return context.getString(R.string.PushMessage_Type_VehiclePlateMatch);
		} else if (type.equals("temperature")) {
			return context.getString(R.string.PushMessage_Type_temperature);
		} else if (type.equals("mask")) {
			return context.getString(R.string.PushMessage_Type_mask);
		}
		return type;
	}

	/**
	 * The name of the message's channel on a connected device, else the device's name.
	 */
	public static String getChannelName(Context context, PushMessage msg) {
		ChannelInfo channel = GlobalUnit.deviceManager.findChannel(msg.deviceId, msg.deviceName);
		return channel != null ? channel.name : msg.deviceName;
	}

	public static String getGroupName(Context context, String type) {
		return type;
	}
}
