package layout;

/** The side a horizontal group's content is aligned to. */
public enum DrawableBase {
    LEFT,
    RIGHT
}
