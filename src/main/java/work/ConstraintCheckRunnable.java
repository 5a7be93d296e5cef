package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Completes a constraint-tracking worker's result once its delegate's work is done: with a retry
 * when the constraints became unmet meanwhile, else with the delegate's own result.
 */
public final class ConstraintCheckRunnable implements Runnable {
  public final Object lock;
  public final AtomicBoolean constraintsUnmet;
  public final SettableFuture<ListenableWorker.Result> result;
  public final ListenableFuture future;

  public ConstraintCheckRunnable(
      Object lock,
      AtomicBoolean constraintsUnmet,
      SettableFuture<ListenableWorker.Result> result,
      ListenableFuture future) {
    this.lock = lock;
    this.constraintsUnmet = constraintsUnmet;
    this.result = result;
    this.future = future;
  }

  @Override
  public void run() {
    // The flag test and the completion both run under this lock, so whoever locks the same object
    // never sees the check without the completion.
    synchronized (lock) {
      if (constraintsUnmet.get()) {
        // Flag is set: complete with a fresh result instead of the inner future.
        result.set(ListenableWorker.Result.retry());
      } else {
        result.setFuture(future);
      }
    }
  }
}
