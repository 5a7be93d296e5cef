package userdata;

/** The feedback service; feedback itself is sent by email from the feedback screen. */
public final class FeedbackServiceImpl implements FeedbackService {
}
