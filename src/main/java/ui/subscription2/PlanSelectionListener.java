package ui.subscription2;

public interface PlanSelectionListener {
    /**
     * Receives the scroll offset, whether the content can scroll up and whether it can scroll down.
     */
    void onScrolled(int scrollY, boolean canScrollUp, boolean canScrollDown);
}
