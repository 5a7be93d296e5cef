package androidx.work.impl.foreground;

import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

/**
 * The constraint tracking of a foreground dispatcher: specs by id (f) and the tracked specs (g),
 * changed under lock c, and the tracker (h) that listens to the constraints of the tracked specs.
 */
public final class a_2 {
    public final Object c = new Object();
    public final Map<String, WorkSpec> f = new HashMap<>();
    public final Set<WorkSpec> g = new HashSet<>();
    public final Tracker h;

    public a_2(WorkConstraintsTracker tracker, CoroutineDispatcher dispatcher, OnConstraintsStateChangedListener listener) {
        this.h = new Tracker(tracker, dispatcher, listener);
    }

    public static final class Tracker {
        private final WorkConstraintsTracker tracker;
        private final CoroutineDispatcher dispatcher;
        private final OnConstraintsStateChangedListener listener;
        private final Map<WorkSpec, Job> jobs = new HashMap<>();

        Tracker(WorkConstraintsTracker tracker, CoroutineDispatcher dispatcher, OnConstraintsStateChangedListener listener) {
            this.tracker = tracker;
            this.dispatcher = dispatcher;
            this.listener = listener;
        }

        /** Listens to the constraints of each spec of the set and stops for the specs that left it. */
        public void c(Set<WorkSpec> specs) {
            for (Iterator<Map.Entry<WorkSpec, Job>> it = jobs.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<WorkSpec, Job> entry = it.next();
                if (!specs.contains(entry.getKey())) {
                    entry.getValue().cancel(null);
                    it.remove();
                }
            }
            for (WorkSpec spec : specs) {
                if (!jobs.containsKey(spec)) {
                    jobs.put(spec, WorkConstraintsTrackerKt.listen(tracker, spec, dispatcher, listener));
                }
            }
        }
    }
}
