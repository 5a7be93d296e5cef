/*
 * Implements key feedback by routing each lifecycle call through its own Signal, with a handler
 * added to each Signal in the constructor. The handlers for perform and cancel check the haptic
 * and sound preferences before acting. performFor filters by an event mask first. The handlers
 * read the preference objects on every call, so changed settings take effect at once.
 */
package app.parts2;

import delegates.BiConsumer;
import delegates.Signal;

import feedback.HapticEffect;
import feedback.HapticHandler;
import feedback.HapticPreference;
import feedback.SoundHandler;
import feedback.SoundPreference;

public final class LifecycleHandler implements Lifecycle {
    public final HapticHandler hapticHandler;
    public final HapticPreference hapticPreference;
    public final SoundHandler soundHandler;
    public final SoundPreference soundPreference;
    /**
     * The signals are public, so other code can add handlers; every raise here passes this as
     * sender and null as args.
     */
    public final Signal<Object> onCreate = new Signal<>();
    public final Signal<Object> onStart = new Signal<>();
    public final Signal<Object> onResume = new Signal<>();
    public final Signal<Object> onStop = new Signal<>();

    public LifecycleHandler(HapticHandler hapticHandler, HapticPreference hapticPreference, SoundHandler soundHandler, SoundPreference soundPreference) {
        this.hapticHandler = hapticHandler;
        this.hapticPreference = hapticPreference;
        this.soundHandler = soundHandler;
        this.soundPreference = soundPreference;

        this.onCreate.add(new ChangeHandler());
        this.onStart.add(new StartHandler());
        this.onResume.add(new ResumeHandler());
        this.onStop.add(new StopHandler());
    }

    private final class ChangeHandler implements BiConsumer<Object, Object> {

        @Override
        public final void Invoke(Object sender, Object args) {

            HapticPreference hapticPref = hapticPreference;
            // Vibration needs both the general haptic switch and the vibration switch. The sound
            // step below is checked separately, so a click can play without any vibration.
            if (hapticPref.isEnabled() && hapticPref.isVibrationEnabled()) {
                hapticHandler.perform((Class) HapticEffect.class);
            }

            SoundPreference soundPref = soundPreference;
            soundPref.isEnabled();
            if (soundPref.isSoundTurnedOn()) {
                soundHandler.playClick();
            }
        }
    }

    /**
     * Added to onStart, but its body is empty, so raising onStart does nothing through this
     * handler; the same holds for ResumeHandler and onResume.
     */
    private final class StartHandler implements BiConsumer<Object, Object> {

        @Override
        public final void Invoke(Object sender, Object args) {
        }
    }

    private final class ResumeHandler implements BiConsumer<Object, Object> {

        @Override
        public final void Invoke(Object sender, Object args) {
        }
    }

    private final class StopHandler implements BiConsumer<Object, Object> {

        @Override
        public final void Invoke(Object sender, Object args) {
            HapticPreference hapticPref = hapticPreference;
            // Cancelling uses the same two-switch check as vibrating, so no cancel is issued while
            // haptics or vibration are off.
            if (hapticPref.isEnabled() && hapticPref.isVibrationEnabled()) {
                hapticHandler.cancelVibration();
            }
        }
    }

    @Override
    public final void perform() {
        this.onCreate.raise(this, null);
    }

    @Override
    public final void onStart() {
        this.onStart.raise(this, null);
    }

    @Override
    public final void onResume() {
        this.onResume.raise(this, null);
    }

    @Override
    public final void cancel() {
        this.onStop.raise(this, null);
    }

    @Override
    public final void performFor(long eventFlags) {
        // Example: flags 0b0101 with mask 0b0100 give 0b0100, which is non-zero, so perform runs;
        // flags 0b0010 give 0 and nothing happens. The mask is read again on each call.
        if ((eventFlags & this.hapticPreference.getEventMask()) != 0L) {
            perform();
        }
    }
}
