/*
 * Creates idle tasks with completion consumers, and result sinks, for idle queues.
 */
package app.calreto;

import app.common.Consumer;
import app.platform.AndroidTaskFactory;

public interface TaskFactory {
    AndroidTaskFactory.ResultSink createResultSink(int i);

    AndroidTaskFactory.Task createTask(IdleAction idleAction, Consumer<IdleTask> consumer, String str);
}
