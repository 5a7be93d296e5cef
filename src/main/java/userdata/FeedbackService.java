package userdata;

/** The app's feedback service, registered for whoever sends feedback. */
public interface FeedbackService {
}
