/*
 * Marks where each history entry sits within its group: top, inside, bottom or no group. It
 * compares the entry's group id with the previous and next entries' ids. It works in place on the
 * given list and returns the same collection.
 */
package app.history;

import app.fraction.CalcEntry;
import app.fraction.HistoryItem;
import app.fraction.OwnedHolder;
import functions.Func;

import java.util.Collection;
import java.util.List;

public final class GroupPositionAssigner implements Func {
    public final HistoryPanel presenter;

    public GroupPositionAssigner(HistoryPanel historyPanel) {
        this.presenter = historyPanel;
    }

    @Override // functions.Func
    public final Object apply(Object obj) {
        // The argument must be a List of CalcEntry, and each entry must also be an OwnedHolder for
        // the cast below.
        Collection collection = (Collection) obj;
        List list = (List) collection;
        for (int i10 = 0; i10 < list.size(); i10++) {
            // The first entry has no previous entry, so it gets -1, which does not match a real
            // id.
            long groupId = i10 > 0 ? ((CalcEntry) list.get(i10 - 1)).getGroupId() : -1L;
            CalcEntry calcEntry = (CalcEntry) list.get(i10);
            long groupId2 = calcEntry.getGroupId();
            // Likewise, the last entry gets -1 as its next id. For ids [5,5,5,7], the entries get
            // TOP, INSIDE, BOTTOM and NO_GROUP in that order.
            long groupId3 = i10 < list.size() - 1 ? ((CalcEntry) list.get(i10 + 1)).getGroupId() : -1L;
            // Position of the entry inside its group, judged by the previous and next entries
            HistoryItem owner = HistoryItem.BOTTOM;
            // A neighbour whose id is 0 never counts as the same group. Each branch below treats a
            // zero side as a group boundary.
            if (groupId != 0 && groupId3 != 0) {
                if (groupId != groupId2 && groupId2 != groupId3) {
                    owner = HistoryItem.NO_GROUP;
                } else if (groupId == groupId2) {
                    if (groupId2 == groupId3) {
                        owner = HistoryItem.INSIDE;
                    }
                } else {
                    owner = HistoryItem.TOP;
                }
            } else if (groupId != 0) {
                if (groupId != groupId2) {
                    owner = HistoryItem.NO_GROUP;
                }
            } else if (groupId3 == 0 || groupId2 != groupId3) {
                owner = HistoryItem.NO_GROUP;
            } else {
                owner = HistoryItem.TOP;
            }
            ((OwnedHolder) calcEntry).setOwner(owner);
        }
        // The list is modified in place, not copied, so callers see the owners set on their own
        // entries.
        return collection;
    }
}
