/*
 * TextWatcher that sends the message field's full text, as a String, to the fragment's
 * onTextChangedListener after every edit. The before-change and during-change callbacks do
 * nothing.
 */
package feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageWatcher implements TextWatcher {
    public final FeedbackFragment fragment;

    public MessageWatcher(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The listener is a late-set field filled by FragmentAttachListener. If it is still null,
        // the Kotlin intrinsic throws UninitializedPropertyAccessException, so the trailing throw
        // null is never reached.
        Function1 function1 = this.fragment.onTextChangedListener;
        if (function1 != null) {
            // String.valueOf turns a null Editable into the text "null" instead of failing.
            function1.invoke(String.valueOf(editable));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onMessageReadyListener");
            throw null;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
