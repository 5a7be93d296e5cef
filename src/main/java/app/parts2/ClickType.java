/*
 * Kinds of click, each carrying a label. Three kinds share the label "Other", so a label does not
 * identify a single kind.
 */
package app.parts2;

public enum ClickType {
    TOGGLE("DisplayClick"),
    SWIPE("Swipe"),
    CLEAR_CLICK("ClearClick"),
    CLOSE_CLICK("CloseClick"),
    ITEM_CLICK("ItemClick"),
    MENU_CLICK("MenuClick"),
    OUTSIDE_CLICK("OutsideClick"),
    BACK_CLICK("BackClick"),
    OVERLAY_CLICK("Other"),
    NEXT_CLICK("Other"),
    CLOSE_ALL("Other");

    public final String label;

    ClickType(String str) {
        this.label = str;
    }
}
