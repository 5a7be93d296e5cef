package layout;

/** Visibility of a layout view; the ordinals match View.VISIBLE, INVISIBLE and GONE in that order. */
public enum Visibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
