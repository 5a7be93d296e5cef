package ui.subscription2;

public interface PlanSelectionListener {
    /**
     * Receives the plan index, its new selected flag and an animate flag.
     */
    void onPlanSelected(int planIndex, boolean isSelected, boolean animate);
}
