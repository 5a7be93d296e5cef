package datetime;

import java.util.TimeZone;

import dates.DateTimeRecord;

/**
 * The date parsers: DEFAULT reads "YYYY-MM-DD hh:mm:ss" in the default time zone.
 */
public final class DateParsers {
    public static final DateParser DEFAULT = new RecordParser();

    private DateParsers() {
    }

    private static final class RecordParser implements DateParser {
        @Override
        public DateValue parse(String text) {
            DateTimeRecord record = new DateTimeRecord(text);
            record.ensureParsed();
            return new RecordValue(record);
        }

        @Override
        public DateValue now() {
            return new RecordValue(DateTimeRecord.now(TimeZone.getDefault()));
        }
    }

    private static final class RecordValue implements DateValue {
        private final DateTimeRecord record;

        RecordValue(DateTimeRecord record) {
            this.record = record;
        }

        @Override
        public String format() {
            return record.format("YYYY-MM-DD hh:mm:ss");
        }

        @Override
        public String toString() {
            return format();
        }
    }
}
