package app.feedback.control;

/**
 * Vibration feedback that follows the activity: stopped and released on pause, resumed after.
 */
public interface HapticFeedbackControl extends feedback.HapticFeedbackControl, feedback.HapticHandler {
}
