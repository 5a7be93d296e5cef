package tutorial;

import scheduling.Scheduler;

/** Defers the tutorial's steps to the UI thread (see {@link Scheduler}). */
public interface TutorialStore extends Scheduler {
}
