package text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/** One match of a {@link Regex}. */
public final class MatchResult {

    public final Matcher matcher;

    public MatchResult(Matcher matcher) {
        this.matcher = matcher;
    }

    /** The whole match first, then each group (an empty string for a group that took no part). */
    public List<String> getGroupValues() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            values.add(group == null ? "" : group);
        }
        return values;
    }
}
