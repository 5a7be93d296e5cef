/*
 * Shifts a DateTimeRecord by a calendar amount using a UTC GregorianCalendar, so daylight-saving
 * gaps cannot shift the result. Units are added from largest to smallest, so a month step is
 * settled before any days are added. Nanoseconds are handled outside the calendar, and their
 * whole-second carry is added last.
 */
package dates;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Moves a DateTimeRecord forwards or backwards by years, months, days and a time of day. Months
 * past the end of a shorter month end on its last day.
 */
public final class DateTimeArithmetic {
    private static final int NANOS_PER_MILLI = 1000000;

    private final DateTimeRecord start;

    public DateTimeArithmetic(DateTimeRecord start) {
        this.start = start;
    }

    public DateTimeRecord shift(boolean forward, int years, int months, int days, int hours, int minutes, int seconds, int nanoseconds) {
        start.ensureParsed();
        int sign = forward ? 1 : -1;
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Drops the current milliseconds that the new calendar starts with and that set() would
        // leave in place.
        calendar.clear();
        // Missing time fields count as midnight.
        calendar.set(start.year, start.month - 1, start.day, orZero(start.hour), orZero(start.minute), orZero(start.second));
        calendar.add(Calendar.YEAR, sign * years);
        calendar.add(Calendar.MONTH, sign * months);
        calendar.add(Calendar.DAY_OF_MONTH, sign * days);
        calendar.add(Calendar.HOUR_OF_DAY, sign * hours);
        calendar.add(Calendar.MINUTE, sign * minutes);
        calendar.add(Calendar.SECOND, sign * seconds);
        long nanos = orZero(start.nanosecond) + (long) sign * nanoseconds;
        // For example, nanosecond 200000000 shifted back by 500000000 gives -300000000, which is a
        // carry of -1 second and a remainder of 700000000.
        long carrySeconds = Math.floorDiv(nanos, 1000L * NANOS_PER_MILLI);
        nanos = Math.floorMod(nanos, 1000L * NANOS_PER_MILLI);
        calendar.add(Calendar.SECOND, (int) carrySeconds);
        return new DateTimeRecord(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND), (int) nanos);
    }

    private static int orZero(Integer value) {
        return value == null ? 0 : value;
    }
}
