package ai;

import java.util.concurrent.Executor;

/** The executor that runs a task listener at once on the thread that completes the task (kotlinx-coroutines' DirectExecutor). */
public final class a_2 implements Executor {
  public static final a_2 a = new a_2();

  private a_2() {
  }

  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
