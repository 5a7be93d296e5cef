/*
 * Holds a zone-free date and time that starts as text and is parsed into nullable fields on first
 * use. Comparison, equality and hashing share one key in which missing time fields count as zero.
 * Records built from text print their input unchanged, while records built from fields are
 * formatted from those fields.
 */
package dates;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A calendar date and time without a time zone, kept as the text it was made from and parsed into
 * its fields on first use ("YYYY-MM-DD", "YYYY-MM-DD hh:mm:ss" or with a fraction of a second;
 * a 'T' may stand for the space). Fields that the text does not give are null.
 */
public final class DateTimeRecord implements Comparable<DateTimeRecord> {
    /**
     * Groups are 1 year, 2 month, 3 day, then optional 4 hour, 5 minute, 6 second and 7 fraction;
     * each later part needs the one before it, so a minute cannot appear without an hour.
     */
    private static final Pattern FORMAT = Pattern.compile(
            "(\\d{1,4})-(\\d\\d)-(\\d\\d)(?:[ T](\\d\\d)(?::(\\d\\d)(?::(\\d\\d)(?:\\.(\\d{1,9}))?)?)?)?");

    /**
     * Null for records built from fields, and toString returns it whenever it is present.
     */
    private String text;
    /**
     * Set once the fields hold the parsed values, so ensureParsed does its work only once.
     */
    private boolean parsed;

    public Integer year;
    public Integer month;
    public Integer day;
    public Integer hour;
    public Integer minute;
    public Integer second;
    public Integer nanosecond;

    public DateTimeRecord(String text) {
        if (text == null) {
            throw new IllegalArgumentException("Date time text must not be null");
        }
        // Trimmed so that surrounding whitespace does not fail the whole-string match.
        this.text = text.trim();
    }

    public DateTimeRecord(Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Integer nanosecond) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.nanosecond = nanosecond;
        // The fields are taken as given, and this path runs no range check.
        this.parsed = true;
    }

    /**
     * The current date and time in the given zone, to the millisecond.
     */
    public static DateTimeRecord now(TimeZone timeZone) {
        Calendar calendar = new GregorianCalendar(timeZone);
        // Milliseconds are scaled to nanoseconds, so the last six digits are always zero.
        return new DateTimeRecord(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND) * 1000000);
    }

    /**
     * Parses on the first call and returns at once on later calls; it throws
     * IllegalArgumentException when the text does not match or the month is outside 1..12 or the
     * day outside 1..31.
     */
    public void ensureParsed() {
        if (parsed) {
            return;
        }
        Matcher matcher = FORMAT.matcher(text);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Unexpected date time format: " + text);
        }
        year = Integer.valueOf(matcher.group(1));
        month = Integer.valueOf(matcher.group(2));
        day = Integer.valueOf(matcher.group(3));
        hour = optional(matcher.group(4));
        minute = optional(matcher.group(5));
        second = optional(matcher.group(6));
        String fraction = matcher.group(7);
        // Pads the fraction on the right to nine digits, so ".5" gives 500000000 and ".123" gives
        // 123000000.
        nanosecond = fraction == null ? null : Integer.valueOf((fraction + "000000000").substring(0, 9));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            throw new IllegalArgumentException("Date out of range: " + text);
        }
        parsed = true;
    }

    private static Integer optional(String group) {
        return group == null ? null : Integer.valueOf(group);
    }

    /**
     * Formats with the tokens YYYY, MM, DD, hh, mm, ss and fffffffff (nanoseconds); missing time
     * fields count as zero. Other characters are copied.
     */
    public String format(String pattern) {
        ensureParsed();
        String result = pattern;
        // Tokens are case-sensitive, so MM for month and mm for minute stay distinct; every
        // occurrence of a token in the pattern is replaced.
        result = result.replace("YYYY", String.format(Locale.US, "%04d", year));
        result = result.replace("MM", String.format(Locale.US, "%02d", month));
        result = result.replace("DD", String.format(Locale.US, "%02d", day));
        result = result.replace("hh", String.format(Locale.US, "%02d", orZero(hour)));
        result = result.replace("mm", String.format(Locale.US, "%02d", orZero(minute)));
        result = result.replace("ss", String.format(Locale.US, "%02d", orZero(second)));
        result = result.replace("fffffffff", String.format(Locale.US, "%09d", orZero(nanosecond)));
        return result;
    }

    private static int orZero(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Because missing time fields count as zero, "2020-01-02" and "2020-01-02 00:00" compare equal
     * and hash alike.
     */
    private long[] sortKey() {
        ensureParsed();
        return new long[] {year, month, day, orZero(hour), orZero(minute), orZero(second), orZero(nanosecond)};
    }

    @Override
    public int compareTo(DateTimeRecord other) {
        long[] mine = sortKey();
        long[] theirs = other.sortKey();
        for (int i = 0; i < mine.length; i++) {
            // Fields are compared in order from year down to nanosecond, and the first difference
            // decides.
            int result = Long.compare(mine[i], theirs[i]);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Equality follows compareTo, which keeps it consistent with hashCode through the shared
        // sortKey.
        return other instanceof DateTimeRecord && compareTo((DateTimeRecord) other) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(sortKey());
    }

    @Override
    public String toString() {
        if (text != null) {
            return text;
        }
        String date = format("YYYY-MM-DD");
        if (hour == null) {
            return date;
        }
        // An hour without minutes or seconds still prints all three time fields, with zeros filled
        // in.
        return nanosecond == null ? format("YYYY-MM-DD hh:mm:ss") : format("YYYY-MM-DD hh:mm:ss.fffffffff");
    }
}
