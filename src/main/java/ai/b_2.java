package ai;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import me.j_2;
import me.k_2;

import coroutine.dispatch.h_2;
import coroutine.dispatch.i_2;

/**
 * Listener that resumes a waiting continuation with the task's result, its failure, or a
 * cancellation.
 */
public final class b_2<TResult> implements OnCompleteListener {
  public final h_2<Object> a;

  public b_2(i_2 continuation) {
    this.a = continuation;
  }

  @Override
  public final void onComplete(Task task) {
    // The exception is checked before the cancelled flag, so a task that has an exception always
    // resumes as a failure.
    Exception exception = task.getException();
    h_2<Object> continuation = this.a;
    if (exception == null) {
      if (task.isCanceled()) {
        continuation.j(null);
      } else {
        int flag = j_2.a;
        continuation.resumeWith(task.getResult());
      }
    } else {
      int flag = j_2.a;
      continuation.resumeWith(k_2.a(exception));
    }
  }
}
