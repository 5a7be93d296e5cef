/*
 * Fires when requestConsent's delay passes with no result. It sets isTimedOut so later results
 * skip the callback and park loaded forms, then ends the wait through the optional callback.
 */
package consent;

import androidx.fragment.app.r_2;

public final class ConsentTimeoutTask implements Runnable {
  public final ConsentCallback callback;
  public final ConsentManager manager;

  public ConsentTimeoutTask(ConsentManager this$0, ConsentCallback callback) {
    manager = this$0;
    this.callback = callback;
  }

  @Override
  public final void run() {
    manager.isTimedOut = true;
    if (callback != null) {
      ((r_2) callback).f();
    }
  }
}
