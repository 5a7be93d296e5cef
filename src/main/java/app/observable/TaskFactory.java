/*
 * Builds a ScheduledAction that runs a given Consumer.
 */
package app.observable;

import androidx.annotation.NonNull;

import delegates.Consumer;

public interface TaskFactory {
    @NonNull
    ScheduledAction create(@NonNull Consumer target);
}
