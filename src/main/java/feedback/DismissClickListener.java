/*
 * Click handler for the feedback screen that gives haptic feedback through the activity's
 * quizNavigator and then calls the activity's proceed(). The kind chosen at construction selects a
 * switch branch, and case 0 and every other kind run the same two steps.
 */
package feedback;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    public DismissClickListener(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FeedbackActivity feedbackActivity = this.activity;
        switch (i) {
            case 0:
                FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                // Fails fast if the listener was built with a null activity, before any UI call is
                // made.
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.quizNavigator.performHaptic();
                feedbackActivity.proceed();
                return;
            default:
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.quizNavigator.performHaptic();
                feedbackActivity.proceed();
                return;
        }
    }
}
