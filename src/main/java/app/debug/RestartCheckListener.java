/*
 * On a change to the checked state, rebuilds the debug event list from the new state and the
 * restart checkbox's current state.
 */
package app.debug;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class RestartCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBox $restart;
    public final DebugEventsFragment this$0;

    public RestartCheckListener(DebugEventsFragment debugEventsFragment, CheckBox checkBox) {
        super();
        this.this$0 = debugEventsFragment;
        this.$restart = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultMode = DebugEventsFragment.DEFAULT_MODE;
        DebugEventsFragment debugEventsFragment = this.this$0;
        Intrinsics.checkNotNullParameter(debugEventsFragment, "this$0");
        // The changed box's new state goes first and the restart box's state second, so both are
        // current at the time of the call.
        debugEventsFragment.populateEvents(isChecked, this.$restart.isChecked());
    }
}
