/*
 * Chooses a haptic back end once, at construction, and forwards every control call to it as a task
 * on a dispatcher limited to one task at a time. Each public method returns before its work runs,
 * so callers see neither errors nor a finished effect on return. The back end's enabled flag is
 * written only by these tasks, which keeps those writes ordered with perform.
 */
package haptics;

import android.os.Build;
import android.os.Vibrator;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import com.zenrolio.foundation.android.BaseApplication;

import kotlin.ResultKt;
import kotlin.Unit;

import feedback.HapticEffect;
import app.feedback.control.HapticFeedbackControl;

public final class HapticsManager implements HapticFeedbackControl {
    /**
     * One serial executor is shared by all five methods, and tasks run in submission order, so
     * enable followed by perform vibrates.
     */
    public final Executor executor;
    public final HapticsBase hapticsImpl;

    public HapticsManager() {
        Vibrator vibrator = (Vibrator) BaseApplication.getInstance().getSystemService("vibrator");
        // PredefinedHaptics needs API 30 or later, a non-null vibrator and
        // areAllEffectsSupported(0) returning 1. Otherwise API 26 or later gets
        // VibratorEffectHaptics and older devices get LegacyHaptics. For example, API 31 with a
        // vibrator answering 1 gives PredefinedHaptics, and API 29 gives VibratorEffectHaptics. A
        // null vibrator is still passed on.
        hapticsImpl = Build.VERSION.SDK_INT < 30 || vibrator == null || vibrator.areAllEffectsSupported(0) != 1 ?
                Build.VERSION.SDK_INT >= 26 ? new VibratorEffectHaptics(vibrator) : new LegacyHaptics(vibrator) :
                new PredefinedHaptics(vibrator);
        // Single-threaded executor, so haptic calls run one at a time in order
        CoroutineDispatcher dispatcher = Dispatchers.getDefault().limitedParallelism(1, null);
        // Uses the dispatcher's own executor when it is an ExecutorCoroutineDispatcher that returns one; otherwise the
        // dispatcher is wrapped.
        Executor dispatcherExecutor = dispatcher instanceof ExecutorCoroutineDispatcher ? ((ExecutorCoroutineDispatcher) dispatcher).getExecutor() : null;
        if (dispatcherExecutor == null) {
            dispatcherExecutor = ExecutorsKt.asExecutor(dispatcher);
        }
        executor = dispatcherExecutor;
    }

    @Override
    public void enable() {
        // Each task catches every Throwable and hands it to ResultKt.createFailure, so no exception escapes to
        // the executor.
        Runnable task = () -> {
            try {
                hapticsImpl.enabled = true;
                Unit unit = Unit.INSTANCE;
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        };
        executor.execute(task);
    }

    @Override
    public void disable() {
        Runnable task = () -> {
            try {
                hapticsImpl.enabled = false;
                Unit unit = Unit.INSTANCE;
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        };
        executor.execute(task);
    }

    @Override
    public void perform(Class<Object> haptic) {
        Runnable task = () -> {
            try {
                hapticsImpl.perform((Class<Object>) (Class) HapticEffect.class);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        };
        executor.execute(task);
    }

    @Override
    public void cancelVibration() {
        Runnable task = () -> {
            try {
                // Runs behind any tasks already queued, so it does not stop a perform submitted
                // after it.
                hapticsImpl.cancelVibration();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        };
        executor.execute(task);
    }

    @Override
    public void initialize() {
        Runnable task = () -> {
            try {
                hapticsImpl.getClass();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        };
        executor.execute(task);
    }

}
