package unnamed;

import device.Recorder;

/**
 * Asks a device for pictures and groups. A picture reply comes back under the id its request
 * names; group replies go to the activity the device is connected to.
 */
public class PicLoader {
	private final Recorder device;

	public PicLoader(Recorder device) {
		this.device = device;
	}

	public void loadFacePicture(String picId, String chlId, String frameTime, PicDownloader.PicDownloadCallback callback) {
		device.requestPicture(picId, GlobalUnit.format("picId=%s,chlId=%s,frameTime=%s", picId, chlId, frameTime), callback);
	}

	public void loadTargetPicture(String picId, String chlId, PicDownloader.PicDownloadCallback callback) {
		device.requestPicture(picId, chlId, callback);
	}

	public void queryFaceGroups() {
		device.queryFaceGroups();
	}

	public void queryPlateGroups() {
		device.queryPlateGroups();
	}
}
