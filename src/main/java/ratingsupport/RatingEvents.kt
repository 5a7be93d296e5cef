package ratingsupport

/** Posted on the event bus when the rating screen closes. */
object RatingClosedEvent
