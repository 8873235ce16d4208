package unnamed;

/**
 * Design sizes of the help screen for a 640x1136 reference screen.
 */
public class DesignDimens {
	public static final int rowHeight = 88;
	public static final int titleHeight = 88;
	public static final int labelHeight = 40;
	public static final int backButtonSize = 48;
	public static final int spacing = 20;
	public static final int arrowSize = 30;
}
