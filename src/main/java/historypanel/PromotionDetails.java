package historypanel;

/**
 * What a cross-promotion item promotes: its title and the app package.
 */
public interface PromotionDetails extends PromotionPanel {
    String getTitle();

    String getPackageName();

    void prepare();
}
