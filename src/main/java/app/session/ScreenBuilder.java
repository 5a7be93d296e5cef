package app.session;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view actions that parts queue while a screen is being built.
 */
public class ScreenBuilder {
    public final List<PendingViewAction> actions = new ArrayList<>();
}
