package app.feedback;

/**
 * Marks an activity whose key presses give haptic and sound feedback; FeedbackLifecycleListener
 * pauses and resumes the feedback with it.
 */
public interface FeedbackEnabledActivity {
}
