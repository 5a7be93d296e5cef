/*
 * Replaces the focused value with a tenths fraction taken from the owner's slider position, after
 * cancelling queued actions and committing any typed input.
 */
package app.editor;

import app.fraction.WholeFraction;

import delegates.Consumer;

public final class UpdateTimeAction implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public UpdateTimeAction(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        owner.actionQueue.cancelAll();
        owner.commitInput();
        // Slider 2.37 gives floor 2, then 23.7 % 10 = 3.7, which rounds to 4, so the WholeFraction
        // is built from 2, 4 and 10.
        owner.appState.observeFocus().setValue(new WholeFraction((long) Math.floor(owner.sliderPosition.getValue().floatValue()), Math.round(owner.sliderPosition.getValue().floatValue() * 10.0f % 10.0f), 10L));
        owner.appState.onLoad();
    }
}
