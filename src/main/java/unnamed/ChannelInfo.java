package unnamed;

import device.Recorder;

/**
 * One channel of a connected device, with the loader for its pictures.
 */
public class ChannelInfo {
	public String deviceId;
	public String deviceName;
	public String name;
	public boolean isConnected = true;
	public PicLoader picLoader;
	public Recorder device;

	public ChannelInfo(Recorder device, String name) {
		this.device = device;
		this.deviceId = device.id;
		this.deviceName = device.name;
		this.name = name;
		this.picLoader = new PicLoader(device);
	}
}
