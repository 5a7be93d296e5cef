package threading;

import java.util.concurrent.ExecutorService;

/** Thread pools that run background work. */
public final class TaskPools {

    private TaskPools() {
    }

    /** Hands work to an executor. */
    public static class ExecutorSink {

        public final ExecutorService executor;

        public ExecutorSink(ExecutorService executor) {
            this.executor = executor;
        }
    }
}
