package services;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import delegates.Action;

/** The calculator screen as its view model's host: its state is saved whenever the screen pauses. */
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
            // The view model hands its state to the model (evaluate) each time the screen is left.
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onPause(@NonNull LifecycleOwner source) {
                    action.Invoke();
                }
            });
        };
    }
}
