package layout;

/** Where an element sits inside a larger box, on both axes. */
public enum Alignment {
    TopLeft,
    CenterLeft,
    BottomLeft,
    Center,
    TopCenter,
    BottomCenter,
    TopRight,
    BottomRight,
    CenterRight
}
