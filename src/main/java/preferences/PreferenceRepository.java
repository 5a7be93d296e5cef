package preferences;

import scheduling.Scheduler;

/** Defers preference work to the UI thread (see {@link Scheduler}). */
public interface PreferenceRepository extends Scheduler {
}
