/*
 * Awaits a Play services Task from a coroutine. An already complete task is settled at once: its
 * exception is thrown, a cancellation becomes a CancellationException, and otherwise the result is
 * returned. An unfinished task gets a b_2 listener through a_2.a, and the coroutine waits until
 * that listener resumes or cancels it.
 */
package ai;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class c_2 {
  public static final <T> Object a(Task<T> task, Continuation<? super T> continuation) {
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
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
      cancellable.initCancellability();
      task.addOnCompleteListener(a_2.a, new b_2(cancellable));
      // While the task is still running this returns the coroutine suspension marker, so the
      // caller suspends and the real value arrives later through b_2.
      Object result = cancellable.getResult();
      return result;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
