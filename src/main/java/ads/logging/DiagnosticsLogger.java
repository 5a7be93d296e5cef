/*
 * Contract for every diagnostics logger here: a category, a message text and an int that wrappers
 * increment before passing on.
 */
package ads.logging;

import com.zenrolio.foundation.android.advertising.diagnostics.LogCategory;

public interface DiagnosticsLogger {
    void log(LogCategory logCategory, String str, int i);
}
