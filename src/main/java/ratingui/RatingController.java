package ratingui;

/** Told when the rating prompt was shown on its own (not at the user's request). */
public interface RatingController {

    void onRatingShown();
}
