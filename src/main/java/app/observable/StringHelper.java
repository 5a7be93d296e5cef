package app.observable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.Strings;

/**
 * Platform-independent operations on strings.
 */
public final class StringHelper {
    /**
     * Splits a string using the given pattern.
     *
     * @param input            input string to be split
     * @param pattern          pattern that specifies what to split on.
     * @param includeSeparator if true, the separator is also included in the output.
     * @return an ArrayList of strings.
     */
    @NonNull
    public static ArrayList<String> split(@NonNull String input, @NonNull Pattern pattern, boolean includeSeparator) {
        Matcher splitMatcher = pattern.matcher(input);

        int currentIndex = 0;
        final ArrayList<String> output = new ArrayList<String>();
        // For "a,b," split on "," this gives ["a","b",""], or ["a",",","b",",",""] when separators
        // are included.
        while (splitMatcher.find()) {
            output.add(input.substring(currentIndex, splitMatcher.start()));
            if (includeSeparator) {
                output.add(splitMatcher.group());
            }
            currentIndex = splitMatcher.end();
        }
        // A trailing empty piece is kept, unlike String.split, and an empty input gives [""].
        output.add(currentIndex >= input.length() ? "" : input.substring(currentIndex));
        return output;
    }

    /** Whether the string is empty or null. */
    public static boolean isEmpty(@Nullable String string) {
        return string == null || string.length() == 0;
    }

    public static final int NO_FLAGS = 0;

    static {
        "0123456789abcdef".toCharArray();
    }

    /**
     * Appends the string form of each argument to the first string (at most 10 arguments).
     */
    public static String concat(String a, Object... args) {
        // More than 10 arguments throw. Every argument must be non-null, because toString is
        // called on each.
        if (args.length > 10) {
            throw new UnsupportedOperationException("Cannot use StringHelper.concat with this many parameters.");
        }
        for (int i = 0; i < args.length; i++) {
            a = a.concat(args[i].toString());
        }
        return a;
    }

    /**
     * Version of String.format guaranteed to not throw (by adding information to the
     * error message if the format or arguments have a problem).
     */
    public static String format(String format, Object... args) {
        try {
            // Locale.US keeps number formatting independent of the device locale, so "%.1f" with
            // 1.5 always gives "1.5".
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            String ret = "Error formatting string: " + describe(e) +
                         ", format=" + quote(format);
            // args is null only when the caller passes a null array explicitly.
            if (args == null) {
                ret = Strings.concat(ret, ", args is NULL");
            } else {
                // Each argument is quoted through quote(), so a failing toString cannot throw from
                // here.
                for (int i = 0; i < args.length; ++i) {
                    ret = ret + ", arg[" + i + "]=" + quote(args[i]);
                }
            }
            return ret;
        }
    }

    /** Describes an exception and guarantees that the description message is not null. */
    public static String describe(final Throwable e) {
        // Throwable.toString omits the message part when the message is null, so a marker is added
        // instead.
        if (e.getMessage() == null) {
            return Strings.concat(e.toString(), ": (no message supplied)");
        }
        return e.toString();
    }

    /** Returns the object as quoted text, without throwing any exceptions. */
    public static String quote(final Object arg) {
        if (arg == null) {
            return "(null)";
        }
        try {
            // toString is called and any exception it throws is caught.
            return "'" + arg.toString() + "'";
        } catch (RuntimeException e) {
            // If toString itself throws, the exception's description is returned, wrapped in
            // parentheses.
            return Strings.wrap("(", describe(e), ")");
        }
    }
}
