package app.fraction;

/**
 * Where a history entry sits in its group; HistoryItemView picks the border by ordinal.
 */
public enum HistoryItem {
    NO_GROUP,
    TOP,
    INSIDE,
    BOTTOM
}
