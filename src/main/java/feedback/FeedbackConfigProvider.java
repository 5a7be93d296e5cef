/*
 * Interface for any component that can supply the current FeedbackConfig.
 */
package feedback;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;

public interface FeedbackConfigProvider {
    FeedbackConfig getFeedbackConfig();
}
