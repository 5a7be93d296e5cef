/*
 * Contract for one recorded calculation: its operation parts, result, timestamp, group id, an
 * assignable id and an optional label.
 */
package app.fraction;

import time.Timestamp;

public interface CalcEntry {

    void setId(final long id);

    boolean isLabeled();

    String getLabel();

    void setLabel(final String label);

    public long getGroupId();

    public NumericValue getResult();

    long getId();

    public FractionOperation getParts();

    Timestamp getTimestamp();

    public String toString();
}
