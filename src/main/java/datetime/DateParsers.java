/*
 * Supplies the shared DateParser, which turns stored date strings and the current clock into
 * Timestamps by way of DateTimeRecord and DateTimeValue.
 */
package datetime;

import java.util.TimeZone;

import dates.DateTimeRecord;
import time.Timestamp;

/**
 * The date parsers: DEFAULT reads "YYYY-MM-DD hh:mm:ss" in the default time zone.
 */
public final class DateParsers {
    /**
     * RecordParser has no fields, so this one instance serves every caller.
     */
    public static final DateParser DEFAULT = new RecordParser();

    private DateParsers() {
    }

    private static final class RecordParser implements DateParser {
        @Override
        public Timestamp parse(String text) {
            DateTimeRecord record = new DateTimeRecord(text);
            // Parsing here makes null or badly formatted text fail with IllegalArgumentException
            // before any conversion.
            record.ensureParsed();
            return new Timestamp(new DateTimeValue(record).toMillis());
        }

        @Override
        public Timestamp now() {
            return new Timestamp(new DateTimeValue(DateTimeRecord.now(TimeZone.getDefault())).toMillis());
        }
    }
}
