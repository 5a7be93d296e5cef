/*
 * Runs Action callbacks on the UI thread, immediately or after a delay, and cancels them.
 */
package com.zenrolio.foundation.advertising;

import core.Action;

public interface IAdExecutionContext {

    void cancelAction(Action action);

    void scheduleOnUiThread(Action action);

    void scheduleOnUiThread(Action action, int delayMilliseconds);
}
