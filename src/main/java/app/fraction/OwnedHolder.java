/*
 * Lets an object record and return the HistoryItem that owns it.
 */
package app.fraction;

public interface OwnedHolder {

    public void setOwner(final HistoryItem historyGroup);

    public HistoryItem getOwner();
}
