package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintCheckRunnable implements Runnable {
  public final ConstraintTrackingWorker worker;
  public final ListenableFuture future;

  public ConstraintCheckRunnable(
      ConstraintTrackingWorker worker,
      ListenableFuture future) {
    this.worker = worker;
    this.future = future;
  }

  @Override
  public void run() {
    // The flag test and the completion both run under this lock, so whoever locks the same object
    // never sees the check without the completion.
    synchronized (worker.b) {
      if (worker.c) {
        // Flag is set: complete with a fresh result instead of the inner future.
        ListenableWorker.a_2.b_2 result = new ListenableWorker.a_2.b_2();
        worker.d.i(result);
      } else {
        worker.d.k(future);
      }
    }
  }
}
