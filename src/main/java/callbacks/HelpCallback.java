package callbacks;

/**
 * The host of the help view.
 */
public interface HelpCallback {
}
