/*
 * Keeps the channels of connected devices and finds one by device id and name. Both methods are
 * synchronized, so adds and lookups from different threads do not interleave.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The channels of the devices that have connected.
 */
public class DeviceManager {
	private final ArrayList<ChannelInfo> channels = new ArrayList<ChannelInfo>();

	public synchronized void add(ChannelInfo channel) {
		channels.add(channel);
	}

	public synchronized ChannelInfo findChannel(String deviceId, String deviceName) {
		for (ChannelInfo channel : channels) {
			// Both id and name must match. The first match in insertion order wins.
			if (channel.deviceId.equals(deviceId) && channel.deviceName.equals(deviceName)) {
				return channel;
			}
		}
		return null;
	}
}
