package app.promos;

/**
 * Limits on showing promotions.
 */
public final class PromotionLimits {
    /** At most one promotion is shown at a time. */
    public static final int simultaneousPromotions = 1;

    private PromotionLimits() {
    }
}
