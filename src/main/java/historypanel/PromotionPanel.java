package historypanel;

/**
 * A cross-promotion item shown in the drawer.
 */
public interface PromotionPanel {
}
