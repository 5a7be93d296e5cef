/*
 * Records one finished calculation: the operation built from the input state, its result, a group
 * id, an optional label, a timestamp and an id set after creation. New entries take timestamps
 * from nextCache, which steps past the last stamp handed out when the clock has not passed it.
 * copy rebuilds an entry with a copied timestamp and result while keeping its id and label.
 */
package app.fraction;

import app.calculator3.Operator;
import app.observable.StringHelper;
import app.platform2.PlatformSpecific;
import time.DefaultClock;
import time.Timestamp;

public final class HistoryEntry implements CalcEntry, OwnedHolder {

    public static final HistoryEntry EMPTY_ENTRY = new HistoryEntry(FractionOperation.EMPTY, DecimalNumber.BLANK, 0);
    /**
     * Last timestamp handed out, shared by all entries and updated by nextCache.
     */
    public static Timestamp cache;

    public long id;
    public final Timestamp timestamp;
    public final FractionOperation parts;
    public final NumericValue result;
    public HistoryItem owner;
    public final long groupId;
    public String label;
    public boolean hasLabel;

    //Internal constructor for making, copying, and modifying entries
    public HistoryEntry(final long id, final Timestamp timestamp, final EntryData data, final NumericValue result, final long groupId, final String label, final boolean hasLabel) {
        final NumericValue parts = data.getLeft();
        final Operator operator = data.getOperator();
        NumericValue previousNumber = data.getRight();
        // With an operator but a blank right operand, a new copy of the left value is
        // used as that operand.
        if (operator != Operator.None && previousNumber.isEmpty()) {
            // Fractions are copied as a WholeFraction and anything else as a DecimalNumber of its
            // value, so a PercentNumber left becomes a plain decimal right.
            if (parts.isFraction()) {
                previousNumber = new WholeFraction((FractionStrings) parts);
            } else {
                previousNumber = new DecimalNumber(parts.getValue());
            }
        }
        this.id = id;
        this.timestamp = timestamp;
        this.parts = new FractionOperation(parts, operator, previousNumber);
        this.result = result;
        this.groupId = groupId;
        this.label = label;
        this.hasLabel = hasLabel;
    }

    public HistoryEntry(final EntryData data, final NumericValue result, final long groupId) {
        this(data, result, groupId, "", false);
    }

    //For generating new entries
    public HistoryEntry(final EntryData data, final NumericValue result, final long groupId, final String label, final boolean hasLabel) {
        // The id stays -1 until setId is called, and the timestamp comes from nextCache.
        this(-1, nextCache(), data, result, groupId, label, hasLabel);
    }

    @Override
    public final HistoryItem getOwner() {
        return owner;
    }

    //Keeps timestamps increasing when entries are created faster than the clock advances
    private static Timestamp nextCache() {
        final Timestamp next;
        if (cache != null) {
            final DefaultClock clock = PlatformSpecific.getInstance().clock;
            // When the last stamp is not before the clock's current time, its next() is used;
            // otherwise the current time is used. Without a platform clock, DefaultClock.INSTANCE
            // supplies the time.
            if (cache.compareWith((clock == null ? DefaultClock.INSTANCE : clock).now()) >= 0) {
                next = cache.next();
            } else {
                final DefaultClock currentClock = PlatformSpecific.getInstance().clock;
                next = (currentClock == null ? DefaultClock.INSTANCE : currentClock).now();
            }
        } else {
            final DefaultClock clock = PlatformSpecific.getInstance().clock;
            next = (clock == null ? DefaultClock.INSTANCE : clock).now();
        }
        cache = next;
        return next;
    }

    public final HistoryEntry copy() {
        // Timestamp and result are copied and parts are rebuilt through the main constructor;
        // owner is not carried over.
        return new HistoryEntry(id, this.timestamp.copy(), parts.getParts(), result.copy(), groupId, label, hasLabel);
    }

    final public void setId(final long id) {
        this.id = id;
    }

    final public boolean isLabeled() {
        return hasLabel;
    }

    final public String getLabel() {
        // An entry without a note has no label.
        return StringHelper.isEmpty(label) ? null : label;
    }

    final public void setLabel(final String label) {
        this.label = label;
        // Keeps hasLabel in step with the text: null or empty clears it.
        this.hasLabel = !StringHelper.isEmpty(label);
    }

    final public NumericValue getResult() {
        return result;
    }

    final public long getId() {
        return id;
    }

    final public long getGroupId() {
        return groupId;
    }

    public final void setOwner(final HistoryItem owner) {
        this.owner = owner;
    }

    final public FractionOperation getParts() {
        return parts;
    }

    public final Timestamp getTimestamp() {
        return timestamp;
    }

    public final String toString() {
        return parts.toString() + " = " + result.toString();
    }
}
