package userdata;

/** The app's history service, registered for whoever reads the history. */
public interface HistoryService {
}
