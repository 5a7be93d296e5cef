package ai;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import coroutine.dispatch.i_2;

public final class c_2 {
  /**
   * Awaits a task. A task that has already finished returns its result or throws at once, without
   * suspending.
   */
  public static final <T> Object a(Task<T> task, qe.d_2<? super T> continuation) {
    try {
      if (task.isComplete()) {
        Exception exception = task.getException();
        if (exception != null) {
          throw exception;
        }
        if (task.isCanceled()) {
          throw new CancellationException("Task " + task + " was cancelled normally.");
        }
        return task.getResult();
      }
      // A task that is still running suspends the caller until the listener resumes it with the
      // outcome.
      i_2 cancellable = new i_2<>(re.d_2.b(continuation), 1);
      cancellable.v();
      task.addOnCompleteListener(a_2.a, new b_2(cancellable));
      Object result = cancellable.s();
      re.a_2 suspended = re.a_2.COROUTINE_SUSPENDED;
      return result;
    } catch (Throwable thrown) {
      // Checked exceptions from the task are rethrown as they are, not wrapped.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
