/*
 * Plain holders for device replies: raw picture bytes, a list of group entries with id, name and
 * type, and favorite groups with id and name.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The replies a device sends for pictures and groups.
 */
public class PushProtocol {
	public static class PicResult {
		public byte[] data;

		public PicResult(byte[] data) {
			this.data = data;
		}
	}

	public static class GroupList {
		/**
		 * Starts as an empty list, so callers can loop over it without a null check.
		 */
		public ArrayList<GroupEntry> groups = new ArrayList<GroupEntry>();

		public static class GroupEntry {
			public String id;
			public String name;
			public String type;

			public GroupEntry(String id, String name, String type) {
				this.id = id;
				this.name = name;
				this.type = type;
			}
		}
	}

	public static class FavoriteGroup {
		public String id;
		public String name;

		public FavoriteGroup(String id, String name) {
			this.id = id;
			this.name = name;
		}
	}
}
