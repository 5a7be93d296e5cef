package adframe;

/**
 * How an ad container looks: ad background, separator colour, height and position.
 */
public final class AdContainerStyle {
    public final int backgroundColor;
    public final int separatorColor;
    public final int separatorHeight;
    public final SeparatorPosition position;

    public AdContainerStyle(int backgroundColor, int separatorColor, int separatorHeight, SeparatorPosition position) {
        this.backgroundColor = backgroundColor;
        this.separatorColor = separatorColor;
        this.separatorHeight = separatorHeight;
        this.position = position;
    }
}
