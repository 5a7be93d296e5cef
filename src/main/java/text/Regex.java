package text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled regular expression. */
public final class Regex {

    public final Pattern pattern;

    public Regex(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** The first match in the input, or null when there is none. */
    public static MatchResult find(Regex regex, CharSequence input) {
        Matcher matcher = regex.pattern.matcher(input);
        return matcher.find() ? new MatchResult(matcher) : null;
    }
}
