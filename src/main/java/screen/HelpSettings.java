package screen;

/** Whether the help should be shown once the activity is in its target orientation. */
public interface HelpSettings {

    boolean isInTargetOrientation();

    boolean isHelpRequested();

    void setHelpRequested(boolean requested);

    void reset();
}
