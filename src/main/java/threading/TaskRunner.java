package threading;

import scheduling.Scheduler;

/** Runs the view model's deferred tasks (see {@link Scheduler}). */
public interface TaskRunner extends Scheduler {
}
