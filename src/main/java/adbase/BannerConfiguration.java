package adbase;

/**
 * How an ad banner container looks: its position, extra height and colours.
 */
public class BannerConfiguration {
    public AdPosition position = AdPosition.BOTTOM;
    public int heightPadding;
    public int textColor;
    public int backgroundColor;
}
