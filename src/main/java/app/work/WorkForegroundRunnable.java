/*
 * Looks up a WorkSpec by id in the WorkDatabase and, when it exists and has constraints, records
 * it on the foreground processor. Unknown ids and specs without constraints return without
 * touching the processor.
 */
package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import androidx.work.impl.model.WorkSpec;

public final class WorkForegroundRunnable implements Runnable {
    public final a_2 foregroundProcessor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public WorkForegroundRunnable(a_2 foregroundProcessor, WorkDatabase workDatabase, String workSpecId) {
        this.foregroundProcessor = foregroundProcessor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkSpec workSpec = this.workDatabase.workSpecDao().getWorkSpec(this.workSpecId);
        if (workSpec == null || !workSpec.hasConstraints()) {
            return;
        }
        // The map insert, the add to g and the call to h.c with g all happen while the monitor of
        // the processor's c field is held.
        synchronized (this.foregroundProcessor.c) {
            this.foregroundProcessor.f.put(this.workSpecId, workSpec);
            this.foregroundProcessor.g.add(workSpec);
            a_2 processor = this.foregroundProcessor;
            processor.h.c(processor.g);
        }
    }
}
