package services;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import delegates.Action;

/** The calculator screen as its view model's host: ready once the activity has started. */
public final class ActivityCalculatorService implements CalculatorService {
    public final LifecycleOwner owner;

    public ActivityCalculatorService(Activity activity) {
        // The widget's key presses build the calculator with no screen (a bare Activity): nothing to wait for.
        this.owner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
    }

    @Override
    public Lifecycle getLifecycle() {
        return action -> {
            if (owner == null) {
                action.Invoke();
                return;
            }
            androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                action.Invoke();
                return;
            }
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStart(@NonNull LifecycleOwner source) {
                    source.getLifecycle().removeObserver(this);
                    action.Invoke();
                }
            });
        };
    }
}
