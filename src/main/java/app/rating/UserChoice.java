package app.rating;

/**
 * What the user did with the rating prompt; value is what RatingStorage stores under
 * RATING_USER_CHOICE (OpenStoreCoroutine writes 1, GoToIssuesCoroutine 2).
 */
public enum UserChoice {
    NONE(0),
    RATE_APP(1),
    REPORT_ISSUE(2);

    public final int value;

    UserChoice(int value) {
        this.value = value;
    }
}
