/*
 * Click handler with two kinds: kind 0 gives haptic feedback and acts as the back button, and any
 * other kind sends the feedback. Sending posts SubmitAction on the EventBus, logs the chosen issue
 * in English when one is set, builds a FeedbackReport from the activity's state and config, opens
 * an e-mail to the configured address and finishes the activity.
 */
package feedback;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Html;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import java.util.Locale;

import analytics.EventParam;
import analytics.RedistributionEvent;
import app.events.EventBus;
import logging.EventTracker;
import util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SendClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    public SendClickListener(FeedbackActivity feedbackActivity, int i) {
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
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.quizNavigator.performHaptic();
                feedbackActivity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // The submit event is posted first, so listeners receive it even if building the
                // report or the e-mail step fails.
                EventBus.post(SubmitAction.INSTANCE);
                feedbackActivity.quizNavigator.performHaptic();
                // selectedStageId holds a string resource id, and -1 means nothing was picked. In
                // that case the analytics event is skipped, but a report is still sent.
                if (feedbackActivity.selectedStageId != -1) {
                    CharSequence fromHtml;
                    Locale locale = Locale.ENGLISH;
                    Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                    // As in FeedbackReport, an English copy of the configuration makes the logged
                    // issue name the same in every language, and HTML markup is stripped to plain
                    // text.
                    Configuration configuration = feedbackActivity.getResources().getConfiguration();
                    Configuration configuration2 = new Configuration(configuration);
                    configuration2.setLocale(locale);
                    Context createConfigurationContext = feedbackActivity.createConfigurationContext(configuration2);
                    Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "createConfigurationContext(...)");
                    String string = createConfigurationContext.getString(feedbackActivity.selectedStageId);
                    if (Build.VERSION.SDK_INT >= 24) {
                        fromHtml = Html.fromHtml(string, 0);
                    } else {
                        fromHtml = Html.fromHtml(string);
                    }
                    String obj = fromHtml.toString();
                    Intrinsics.checkNotNullParameter(obj, "issue");
                    EventTracker.dispatch(new RedistributionEvent("RatingSendFeedbackClick", new EventParam(obj, "issue")));
                }
                // Mask 32 gives the report an empty theme name for the null argument. The other
                // values are passed directly: the config's rating becomes flags and its e-mail
                // params become tags.
                FeedbackReport feedbackReport = new FeedbackReport(feedbackActivity, feedbackActivity.selectedStageId, feedbackActivity.feedbackMessage, feedbackActivity.getConfig().getEmailParams(), feedbackActivity.getConfig().getRating(), null, 32, null);
                AppUtils.sendEmail(feedbackActivity, feedbackActivity.getConfig().getAppEmail(), feedbackReport.getSubject(), feedbackReport.buildReport());
                // The activity closes right after handing the e-mail to AppUtils.sendEmail.
                feedbackActivity.finish();
                return;
        }
    }
}
