package viewsupport;

/** What is kept per view by {@link ViewHelper}. */
public final class ViewState {
}
