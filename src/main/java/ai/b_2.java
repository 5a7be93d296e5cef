/*
 * Resumes a suspended coroutine when a Play services Task finishes; c_2 wraps the caller's
 * continuation and registers this as the task's completion listener.
 */
package ai;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class b_2<TResult> implements OnCompleteListener {
  public final CancellableContinuation<Object> a;

  public b_2(CancellableContinuationImpl continuation) {
    this.a = continuation;
  }

  @Override
  public final void onComplete(Task task) {
    Exception exception = task.getException();
    CancellableContinuation<Object> continuation = this.a;
    // An exception takes precedence: only a task without one is checked for cancellation or
    // resumed with its result.
    if (exception == null) {
      if (task.isCanceled()) {
        continuation.cancel(null);
      } else {
        continuation.resumeWith(task.getResult());
      }
    } else {
      continuation.resumeWith(ResultKt.createFailure(exception));
    }
  }
}
