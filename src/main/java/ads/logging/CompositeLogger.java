/*
 * Fans one diagnostics log call out to several loggers, in the order they were supplied. Each
 * receives the same category and message, and the int argument increased by one.
 */
package ads.logging;

import com.zenrolio.foundation.android.advertising.diagnostics.LogCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class CompositeLogger implements DiagnosticsLogger {
    public final ArrayList loggers = new ArrayList();

    /**
     * Throws when given null or an empty array, so a new instance starts with at least one target
     * logger.
     */
    public CompositeLogger(DiagnosticsLogger... diagnosticsLoggerArr) {
        if (diagnosticsLoggerArr == null || diagnosticsLoggerArr.length <= 0) {
            throw new RuntimeException("At least one logger must be supplied");
        }
        Collections.addAll(this.loggers, diagnosticsLoggerArr);
    }

    @Override
    public final void log(LogCategory logCategory, String str, int i) {
        Iterator it = this.loggers.iterator();
        while (it.hasNext()) {
            ((DiagnosticsLogger) it.next()).log(logCategory, str, i + 1);
        }
    }
}
