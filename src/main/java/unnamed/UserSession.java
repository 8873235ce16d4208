package unnamed;

import java.util.UUID;

/**
 * The signed-in session; its id tags the requests made in it.
 */
public class UserSession {
	private static final UserSession instance = new UserSession();
	private final String currentId = UUID.randomUUID().toString();

	public static UserSession getInstance() {
		return instance;
	}

	public String getCurrentId() {
		return currentId;
	}
}
