/*
 * Wraps an optional Consumer and an optional guard as a runnable action: run does nothing without
 * an action, asks the condition with null and stops on false, and otherwise calls the action with
 * null. The description, once set, replaces the default toString.
 */
package app.observable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contracts.DescribedAction;
import delegates.Consumer;
import delegates.Func;

public final class ScheduledAction implements DescribedAction {
    public final Func<Object, Boolean> condition;
    public final Consumer<Object> action;
    public String description;

    public ScheduledAction(@Nullable Consumer<Object> action) {
        this(action, null);
    }

    public ScheduledAction(@Nullable Consumer<Object> action, @Nullable Func<Object, Boolean> condition) {
        this.action = action;
        this.condition = condition;
    }

    @Override
    public void run() {
        if(action == null) return;

        // The cast unboxes the Boolean, so a condition that returns null throws
        // NullPointerException.
        if(condition != null && !(boolean) condition.apply(null)) return;

        action.accept(null);
    }

    @Override
    public void setDescription(String s) {
        description = s;
    }

    @Override
    @NonNull
    public String toString() {
        return description == null ? super.toString() : description;

    }
}
