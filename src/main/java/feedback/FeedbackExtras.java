/*
 * Process-wide, insertion-ordered map whose entries FeedbackReport.buildReport appends to each
 * report.
 */
package feedback;

import java.util.LinkedHashMap;

public final class FeedbackExtras {
    public static final LinkedHashMap EXTRAS = new LinkedHashMap();
}
