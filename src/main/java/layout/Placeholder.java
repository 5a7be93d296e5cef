package layout;

import app.calreto.IdleAction;
import app.calreto.IdleTask;
import app.common.Consumer;
import app.platform.AndroidTaskFactory;

/**
 * Implements LoaderProvider; as the ThreadPool of a ControlFactory it runs resource loads through
 * the Android task factory.
 */
public final class Placeholder implements LoaderProvider, ThreadPool {
    private final AndroidTaskFactory tasks = new AndroidTaskFactory();

    @Override
    public AndroidTaskFactory.ResultSink createResultSink(int threads) {
        return tasks.createResultSink(threads);
    }

    @Override
    public AndroidTaskFactory.Task createTask(IdleAction action, Consumer<IdleTask> consumer, String name) {
        return tasks.createTask(action, consumer, name);
    }
}
