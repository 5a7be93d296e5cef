/*
 * Sequences banner ad states as a one-slot state machine. moveNextState replaces any pending
 * StateAction and runs it now or schedules it on the UI thread after a delay. sequenceId goes up
 * on every replacement, so older scheduled callbacks see a mismatch and do nothing. Pause and stop
 * block execution. A pause that finds a scheduled action keeps a resume action that reschedules it
 * for the remaining time.
 */
package com.zenrolio.foundation.advertising;

import app.observable.StringHelper;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.mediation.IAdUnitMediator;

import time.Clock;

import core.Action;

import logging.Logger;

public abstract class BaseAdSequencer implements IAdSequencer {
	/**
	 * A named state step; the name is used in log lines and in the diagnostics status.
	 */
	public abstract class StateAction extends Action {
		private final String name;
		
		public StateAction(String name) {
			this.name = name;
		}
		
		public String getName() {
			return name;
		}
	}
	
	private final IAdDiagnostics adDiagnostics;
	private final Logger log;

	protected IAdUnitMediator adUnitMediator;
	private final IAdExecutionContext executionContext;
	
	// State machine section
	private int delayMilliseconds, nextActionSequenceId, sequenceId;
	/**
	 * The single pending step; null means nothing is pending.
	 */
	private StateAction nextStateAction;
	
	// State flags
	private boolean scheduledNextAction, stopped, paused;
	/**
	 * Holds the elapsed-realtime moment when the scheduled step is due, not the moment the delay
	 * started.
	 */
	private long delayStartTimeMilliseconds;
	
	// Allows to run scheduled action when pause is turned off
	private Action onResumeAction;

	/**
	 * Constructs new sequencer instance with specified dependencies.
	 */
	public BaseAdSequencer(IAdExecutionContext executionContext, Logger log, IAdDiagnostics adDiagnostics, IAdUnitMediator adUnitMediator) {
		this.executionContext = executionContext;
		this.log = log;
		this.adDiagnostics = adDiagnostics;
		this.adUnitMediator = adUnitMediator;
	}
	
	private boolean canExecuteNextAction() {
		return !stopped && !paused && nextStateAction != null;
	}
	
	/**
	 * Incrementing sequenceId makes any callback already queued for the old step return without
	 * acting.
	 */
	private void cancelNextAction() {
		sequenceId++;
		if (nextStateAction != null) {
			log.warn("Ignored pending ad sequence state: %d - %s", nextActionSequenceId, nextStateAction.getName());
		}
		nextStateAction = null;
		scheduledNextAction = false;
	}
	
	/**
	 * Clears all pending state before invoking, so the action may itself call moveNextState to
	 * queue the next step.
	 */
	private void completePendingChange() {
		StateAction action = nextStateAction;
		nextStateAction = null;
		delayMilliseconds = 0;
		scheduledNextAction = false;
		
		if (action == null) return;
			
		String status = StringHelper.concat(String.valueOf(sequenceId), " - ", action.getName());
		log.info("Changing ad sequence state: " + status);
		setStatus(status);
		action.Invoke();
	}
	
	/**
	 * Does nothing when stopped, paused, empty or already scheduled; a zero delay runs the step at
	 * once on the caller's thread.
	 */
	private void processPendingAction() {
		if (!canExecuteNextAction() || scheduledNextAction) return;
			
		if (delayMilliseconds == 0) {
			completePendingChange();
			return;
		}
		
		nextActionSequenceId = sequenceId;
		
		class CompletePendingChangeAction extends Action {
            private final int capturedNextActionSequenceId;

            public CompletePendingChangeAction(int capturedNextActionSequenceId) {
                this.capturedNextActionSequenceId = capturedNextActionSequenceId;
            }

			@Override
            public void Invoke() {
				// Run only if the pending action has not been replaced since it was scheduled
				if (!canExecuteNextAction()) return;
				
				// For example, after moveNextState(a, 500) and then moveNextState(b, 0), a's
				// callback holds an old id and returns.
				if (capturedNextActionSequenceId != sequenceId) return;
					
				completePendingChange();
			}
		}
		
		log.verbose(nextActionSequenceId, "Pending ad sequence state: %d - %s (in %d ms)", nextStateAction.getName(), delayMilliseconds);
		
		// For example, at elapsed time 1000 with a 500 ms delay, the step is due at 1500.
		delayStartTimeMilliseconds = Clock.elapsedRealtime() + delayMilliseconds;
        executionContext.scheduleOnUiThread(new CompletePendingChangeAction(nextActionSequenceId), delayMilliseconds);
		scheduledNextAction = true;
	}
	
	// ----------------------------------------------------------------------------------------------------------------
	// IAdSequencer implementation
	
	@Override
	public void destroyAds() {
		stopped = true;	
		adUnitMediator.destroyAds();
	}

	public void disable() {
		setStatus("Stopped ads (permanently)");
		stopped = true;
	}
	
	/**
	 * Returns the milliseconds left until the due time, or 0 once it has passed or when nothing
	 * was scheduled.
	 */
	public int getRemainingActionDelayMillis() {
		long now = Clock.elapsedRealtime();
		if( delayStartTimeMilliseconds < now ) {
			return 0;
		}
		return (int)(delayStartTimeMilliseconds - now);
	}
	
	public boolean isActive() {
		return canExecuteNextAction();
	}
	
	/**
	 * Replaces any pending step, even one already scheduled.
	 */
	public void moveNextState(StateAction stateAction, int delayInMilliseconds) {
		cancelNextAction();
		nextStateAction = stateAction;
		delayMilliseconds = delayInMilliseconds;
		processPendingAction();
	}
	
	// ----------------------------------------------------------------------------------------------------------------
	
	@Override
	public void pauseAds() {
		if (paused) {
			log.debug("pauseAds, already paused");
			return;
		}
		paused = true;

		setStatus("Pausing ads");
		
		// For example, with a step due at 1500, pausing at 1200 and resuming at 1400 reschedules
		// it in 100 ms. The old callback at 1500 is dropped by the id check. Resuming after 1500
		// runs it at once, because the callback that fired while paused did nothing.
		if (scheduledNextAction) {
			class OnResumeAction extends Action {
				@Override
				public void Invoke() {
                    StateAction stateAction = nextStateAction;
                    int remainingActionDelay = getRemainingActionDelayMillis();
                    int nextActionDelayMillis = Math.max(remainingActionDelay, 0);

					moveNextState(stateAction, nextActionDelayMillis);
				}
			}
			onResumeAction = new OnResumeAction();
		}

		adUnitMediator.pauseAds();
	}
	
	@Override
	public void resumeAds() {
		if (!paused) {
			log.debug("resumeAds already resumed");
			return;
		}
		
		paused = false;
		Action onResumeAction = this.onResumeAction;
		this.onResumeAction = null;
		
		setStatus("Resuming ads");
		
		if (onResumeAction != null) {
			onResumeAction.Invoke();
		} else {
			// With no saved resume action, a step set while paused is scheduled or run now.
			processPendingAction();
		}

		adUnitMediator.resumeAds();
	}
	
	// ----------------------------------------------------------------------------------------------------------------
	
	public void setStatus(String status) {
		adDiagnostics.setAdSequencerStatus(IAdDiagnostics.AdType.BANNER, status);
		log.info(status);
	}
}
