package consent;

import consent2.ConsentStatusListener;

public final class ConsentRetryTask implements Runnable {
  public final ConsentRequestAdapter adapter;
  public final ConsentManager manager;

  public ConsentRetryTask(ConsentManager manager, ConsentRequestAdapter adapter) {
    this.manager = manager;
    this.adapter = adapter;
  }

  @Override
  public final void run() {
    // Marks the request as timed out, so late status or error results leave pendingRestart
    // untouched.
    manager.isTimedOut = true;
    ((ConsentStatusListener) adapter).delegate.getClass();
  }
}
