package app.fraction;

import datetime.DateValue;

/**
 * Defaults of a new history entry.
 */
public final class EntryDefaults {
    /** A new entry has no timestamp until its row is read or saved. */
    public static final DateValue timestamp = null;

    private EntryDefaults() {
    }
}
