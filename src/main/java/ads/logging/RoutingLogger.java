/*
 * Routes each message to every logger whose filter list accepts it. For each entry in
 * filtersByLogger, the filters are tried in order. A filter is skipped when it is null, has an
 * extra value, names a category other than the message's, or holds a pattern the message does not
 * fully match. The first filter that is not skipped ends the search for that logger.
 * filtersByLogger must be assigned before log is called, because the constructor only stores the
 * name map and creates a pattern cache.
 */
package ads.logging;

import com.zenrolio.foundation.android.advertising.diagnostics.AdLoggingConfig;
import com.zenrolio.foundation.android.advertising.diagnostics.LogCategory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.observable.HashMapHolder;
import app.observable.StringHelper;

public final class RoutingLogger implements DiagnosticsLogger {
    public Map<DiagnosticsLogger, FilterMatcher> filtersByLogger;
    public final Map<String, DiagnosticsLogger> loggersByName;
    public final HashMapHolder patternCache;

    public RoutingLogger(Map<String, DiagnosticsLogger> map) {
        this.loggersByName = map;
        this.patternCache = new HashMapHolder();
    }

    @Override
    public final void log(LogCategory logCategory, String str, int i) {
        if ("Ignored".equals(null)) {
            return;
        }
        for (Map.Entry<DiagnosticsLogger, FilterMatcher> entry : this.filtersByLogger.entrySet()) {
            FilterMatcher value = entry.getValue();
            // The first matching filter decides whether this logger receives the message
            for (AdLoggingConfig.Filter filter : value.filters) {
                if (filter == null) {
                    continue;
                }
                String extra = filter.extra;
                if (extra != null && !extra.equals(null)) {
                    continue;
                }
                // A filter with a category name applies only to messages of that category. The
                // name is compared case-insensitively with each category's text.
                String categoryName = filter.key;
                if (categoryName != null) {
                    LogCategory[] categories = LogCategory.values();
                    int length = categories.length;
                    int index = 0;
                    LogCategory category;
                    while (true) {
                        if (index >= length) {
                            category = null;
                            break;
                        }
                        category = categories[index];
                        if (category.text.equalsIgnoreCase(categoryName)) {
                            break;
                        }
                        index++;
                    }
                    // An unrecognized name is reported and the filter is then skipped, so it can
                    // never match any message.
                    if (category == null) {
                        FilterMatcher.logger.logFormatted(categoryName, "Category not recognized: %s");
                    }
                    if (category == null || category != logCategory) {
                        continue;
                    }
                }
                HashMapHolder hashMapHolder = value.patternCache;
                Pattern pattern;
                if (!StringHelper.isEmpty(null)) {
                    HashMap map = hashMapHolder.map;
                    pattern = (Pattern) map.get(null);
                    if (pattern == null) {
                        pattern = Pattern.compile(null);
                        map.put(null, pattern);
                    }
                } else {
                    pattern = null;
                }
                // matches() requires the whole message text to fit the pattern, not just a part of
                // it.
                if (pattern != null && !pattern.matcher(str).matches()) {
                    continue;
                }
                // An optional filter still ends the search without forwarding, so it keeps this
                // message from this logger even if later filters in the list would accept it. A
                // forwarded message carries the int plus one, as in the other wrappers.
                if (!filter.optional) {
                    entry.getKey().log(logCategory, str, i + 1);
                }
                break;
            }
        }
    }
}
