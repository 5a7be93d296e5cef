package sharing;

import touch.TouchHandler;

/** Shares history entries (see {@link TouchHandler}). */
public interface ShareController extends TouchHandler {
}
