/*
 * String-resource key; of and both constants build non-cacheable keys, since the constructor's
 * second argument becomes Key.cacheable.
 */
package layout;

public class StringKey extends Key {
    public static final StringKey FEEDBACK_SUBJECT_FORMAT = of("FeedbackSubjectFormat");
    public static final StringKey FEEDBACK_DIALOG_TITLE = of("FeedbackDialogTitle");

    public static StringKey of(String name) {
        return new StringKey(name, false);
    }

    public StringKey(String label, boolean uncacheable) {
        super(label, uncacheable);
    }
}
