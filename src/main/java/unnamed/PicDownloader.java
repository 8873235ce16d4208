package unnamed;

public class PicDownloader {
	/**
	 * A picture reply, reported under the id its request was given.
	 */
	public interface PicDownloadCallback {
		void onPicLoaded(int result, String id, PushProtocol.PicResult picResult);

		void onPicError(int result, String id, int error);
	}
}
