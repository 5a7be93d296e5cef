/*
 * Supplies DateTime values wrapped as DateTimeValue, either parsed from a string or taken from the
 * current clock.
 */
package datetime;

import java.util.Locale;
import java.util.TimeZone;

import dates.DateTimeRecord;
import app.platform2.PlatformSpecific;
import time.DateTime;
import time.DateTimeProvider;

public final class DateTimeFactory implements DateTimeProvider
{

    public static DateTimeFactory instance;

    @Override
    public final DateTime parse(String validDateTimeString)
    {
        // Parsing is left to DateTimeRecord, and the string is passed through unchanged.
        return new DateTimeValue(new DateTimeRecord(validDateTimeString));
    }

    @Override
    public final DateTime now()
    {
        // Tries the default time zone first. If that throws a RuntimeException, the failure is
        // logged with the default locale's country and language, and the current time is taken in
        // UTC instead.
        try
        {
            return new DateTimeValue(DateTimeRecord.now(TimeZone.getDefault()));
        }
        catch (RuntimeException exception)
        {
            StringBuilder s = new StringBuilder().append("DATETIME_NOW Failed to get DateTime.Now for ");
            s.append(Locale.getDefault().getCountry());
            s.append(" - ");
            s.append(Locale.getDefault().getLanguage());
            PlatformSpecific.getInstance().getLogger().logError(s.toString(), exception);
        }
        return new DateTimeValue(DateTimeRecord.now(TimeZone.getTimeZone("UTC")));
    }

    public DateTimeFactory()
    {
    }

}
