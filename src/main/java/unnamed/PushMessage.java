/*
 * Holds one alarm's fields as the device gave them. The activity orders messages by the time
 * string and matches them by id, and the list row reads the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One alarm message from a device. time is "yyyy-MM-dd HH:mm:ss".
 */
public class PushMessage {
	public String id;
	public boolean isRead = false;
	public String time;
	public String type;
	public String subType;
	public ArrayList<String> params = new ArrayList<String>();
	public String deviceName;
	public String deviceId;

	public PushMessage(String id, String time, String type, String subType, String deviceId, String deviceName, List<String> params) {
		this.id = id;
		this.time = time;
		this.type = type;
		this.subType = subType;
		this.deviceId = deviceId;
		this.deviceName = deviceName;
		// params is copied into the message's own list, so later changes to the caller's list do
		// not reach it. A null list throws here.
		this.params.addAll(params);
	}
}
