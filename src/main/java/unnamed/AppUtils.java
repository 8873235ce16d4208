package unnamed;

/**
 * The help screen's name for GlobalUnit: the same static state under another name.
 */
public class AppUtils extends GlobalUnit {
}
