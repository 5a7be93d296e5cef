package userdata;

/** The history service; the history itself is kept by the calculator model's storage. */
public final class HistoryServiceImpl implements HistoryService {
}
