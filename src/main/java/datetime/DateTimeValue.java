/*
 * Adapts a DateTimeRecord to the DateTime interface. It provides conversion to epoch milliseconds,
 * ordering, a one-millisecond step, formatting and copying.
 */
package datetime;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import dates.DateTimeArithmetic;
import dates.DateTimeRecord;
import time.DateTime;

public final class DateTimeValue implements DateTime
{
    public final DateTimeRecord value;

    @Override
    public final long toMillis()
    {
        // The record's fields are interpreted as local time in the default time zone.
        TimeZone timeZone = TimeZone.getDefault();
        DateTimeRecord value = this.value;
        // ensureParsed runs before each field read so the field is filled in before it is used.
        value.ensureParsed();
        // Year, month and day are unboxed with no default, so they must be present. The
        // time-of-day parts fall back to 0.
        Integer year = value.year;
        value.ensureParsed();
        Integer month = value.month;
        value.ensureParsed();
        Integer day = value.day;
        value.ensureParsed();
        Integer hour = value.hour;
        if (hour == null)
            hour = 0;
        value.ensureParsed();
        Integer minute = value.minute;
        if (minute == null)
            minute = 0;
        value.ensureParsed();
        Integer second = value.second;
        if (second == null)
            second = 0;
        value.ensureParsed();
        Integer fraction = value.nanosecond;
        if (fraction == null)
            fraction = 0;
        Calendar calendar = new GregorianCalendar(timeZone);
        calendar.set(Calendar.YEAR, year);
        // Calendar months start at 0, so month 3 becomes 2.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        // Nanoseconds are truncated to milliseconds, so 123,456,789 ns becomes 123 ms. Setting the
        // millisecond explicitly also overwrites the current time the calendar started with.
        calendar.set(Calendar.MILLISECOND, fraction / 1000000);
        return calendar.getTimeInMillis();
    }

    @Override
    public final int compareTo(DateTime o)
    {
        // The argument must be a DateTimeValue, and the ordering itself is delegated to the
        // records.
        return this.value.compareTo(((DateTimeValue)o).value);
    }

    // Returns a new value one millisecond (1,000,000 ns) later.
    @Override
    public final DateTime addMillisecond()
    {
        Integer seconds = 0;
        Integer nanoseconds = 1000000;
        // With seconds at 0, the minutes, hours and remainders all come out as 0. shift therefore
        // receives zero for every field except the 1,000,000 nanoseconds.
        Integer minutes = seconds / 60;
        Integer secondOfMinute = seconds % 60;
        Integer hours = minutes / 60;
        Integer minuteOfHour = minutes % 60;
        DateTimeArithmetic arithmetic = new DateTimeArithmetic(this.value);
        DateTimeRecord result = arithmetic.shift(true, 0, 0, 0, hours, minuteOfHour, secondOfMinute, nanoseconds);
        return new DateTimeValue(result);
    }

    @Override
    public final String toFormatString()
    {
        return this.value.format("YYYY-MM-DD hh:mm:ss");
    }

    @Override
    public final DateTime copy()
    {
        // The new wrapper shares the same DateTimeRecord object.
        return new DateTimeValue(this.value);
    }

    @Override
    public final String toString()
    {
        return this.value.toString();
    }

    public DateTimeValue(DateTimeRecord dateTimeValue)
    {
        this.value = dateTimeValue;
    }

}
