/*
 * Routes a compound button's checked-state change to one of three behaviours chosen by kind. Each
 * behaviour casts target and argument to the types it expects. Kind 0 drives a drawer switch item
 * and can veto turning it on. Kind 1 refreshes the debug event list from two check boxes. Any
 * other kind forwards the change to a click listener.
 */
package app.calculator4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.debug.DebugEventsFragment;
import com.zenrolio.calculator.droidphone.CalculatorDrawerSwitchItem;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerItemWithToggle;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged. Only 0 and 1 have their own cases, and every other
     * value takes the default branch.
     */
    public final int kind;
    /**
     * target and argument must match the types the chosen branch casts them to, or
     * onCheckedChanged throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public CheckedChangeHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean checked) {
        switch (this.kind) {
            case 0:
                CalculatorDrawerSwitchItem self = (CalculatorDrawerSwitchItem) this.target;
                View.OnClickListener toggleHandler = (View.OnClickListener) this.argument;
                // The toggle handler runs first, and then the box is forced off when switching is
                // not allowed, without running the handler a second time.
                if (toggleHandler != null) {
                    toggleHandler.onClick(self);
                }
                if (!self.allowSwitch && checked) {
                    // Detaching the listener before setChecked(false) keeps that programmatic
                    // change from re-entering this method. It is reattached right after.
                    b.setOnCheckedChangeListener(null);
                    b.setChecked(false);
                    b.setOnCheckedChangeListener(this);
                }
                break;
            case 1:
                DebugEventsFragment fragment = (DebugEventsFragment) this.target;
                CheckBox allOnly = (CheckBox) this.argument;
                // Passes the other box's current state as the first flag and this box's new state
                // as the second.
                fragment.populateEvents(allOnly.isChecked(), checked);
                break;
            default:
                DrawerItemWithToggle v = (DrawerItemWithToggle) this.target;
                View.OnClickListener onClickListener = (View.OnClickListener) this.argument;
                // This branch requires a non-null argument, because it calls onClick directly.
                onClickListener.onClick(v);
                break;
        }
    }
}
