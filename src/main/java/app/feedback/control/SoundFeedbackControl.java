package app.feedback.control;

/**
 * Key sound feedback that follows the activity: released on pause, resumed after.
 */
public interface SoundFeedbackControl extends feedback.SoundFeedbackControl, feedback.SoundHandler {
}
