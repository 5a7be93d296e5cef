/*
 * Connects a FeedbackFragment to its host activity. When any fragment attaches, a FeedbackFragment
 * receives the activity's three callbacks for option selection, submit-state changes and message
 * edits, and other fragments are ignored. This must happen before the fragment's views report
 * events, because MessageWatcher throws if onTextChangedListener was never set.
 */
package feedback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentAttachListener implements FragmentOnAttachListener {
    public final FeedbackActivity activity;

    public FragmentAttachListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // androidx.fragment.app.FragmentOnAttachListener
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        FeedbackActivity.Companion companion = FeedbackActivity.Companion;
        FeedbackActivity feedbackActivity = this.activity;
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Each copy first passes a non-null check, so a null callback on the activity fails at
        // attach time instead of later on a click or keystroke.
        if (fragment instanceof FeedbackFragment) {
            FeedbackFragment feedbackFragment = (FeedbackFragment) fragment;
            Function1 onOptionSelected = feedbackActivity.onOptionSelected;
            Intrinsics.checkNotNullParameter(onOptionSelected, "<set-?>");
            feedbackFragment.onItemClickListener = onOptionSelected;
            Function1 onSubmitStateChanged = feedbackActivity.onSubmitStateChanged;
            Intrinsics.checkNotNullParameter(onSubmitStateChanged, "<set-?>");
            feedbackFragment.onStageChangeListener = onSubmitStateChanged;
            Function1 onMessageChanged = feedbackActivity.onMessageChanged;
            Intrinsics.checkNotNullParameter(onMessageChanged, "<set-?>");
            feedbackFragment.onTextChangedListener = onMessageChanged;
        }
    }
}
