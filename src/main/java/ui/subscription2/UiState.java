/*
 * Immutable screen state for three subscription plans: a loading flag, a periodDurationExplicit
 * flag, the three plan models and which of them is selected. New states come from copy, which
 * takes each field either from an existing state or from an argument according to a bit mask.
 * Empty serves as the starting value.
 */
package ui.subscription2;

public final class UiState {

    public static final Companion Companion = new Companion(null);
    public static final UiState Empty;
    public final PlanIndex selectedPlanIndex;
    public final PlanUiModel firstPlan;
    public final PlanUiModel secondPlan;
    public final PlanUiModel thirdPlan;
    public final boolean periodDurationExplicit;
    public final boolean isLoading;

    static {
        // One placeholder fills all three slots: an empty price, no original price, one-time
        // recurrence, zero trial days and no promotion.
        PlanUiModel planUiModel = new PlanUiModel("", null, RecurrenceType.OneTime.instance, 0, null);
        // Empty starts in the loading state, with periodDurationExplicit false and the second plan
        // selected.
        Empty = new UiState(true, false, planUiModel, planUiModel, planUiModel, PlanIndex.SECOND);
    }

    /**
     * All three plan models and the selected index must be non-null or the Kotlin checks throw.
     */
    public UiState(
            boolean isLoading,
            boolean periodDurationExplicit,
            PlanUiModel firstPlan,
            PlanUiModel secondPlan,
            PlanUiModel thirdPlan,
            PlanIndex selectedPlanIndex
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstPlan, "firstPlan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secondPlan, "secondPlan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thirdPlan, "thirdPlan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedPlanIndex, "selectedPlanIndex");
        this.isLoading = isLoading;
        this.periodDurationExplicit = periodDurationExplicit;
        this.firstPlan = firstPlan;
        this.secondPlan = secondPlan;
        this.thirdPlan = thirdPlan;
        this.selectedPlanIndex = selectedPlanIndex;
    }

    // Each set bit in the mask keeps the field of the given state instead of the argument
    public static UiState copy(
            UiState uiState,
            boolean periodDurationExplicit,
            PlanUiModel firstPlan,
            PlanUiModel secondPlan,
            PlanUiModel thirdPlan,
            PlanIndex selectedPlanIndex,
            int mask
    ) {
        // isLoading has no matching argument, so when bit 1 is clear the copy is never loading.
        // For example, mask 62 keeps every other field from uiState and yields isLoading false.
        boolean newIsLoading = (mask & 1) != 0 ? uiState.isLoading : false;
        boolean newPeriodDurationExplicit = (mask & 2) != 0 ? uiState.periodDurationExplicit : periodDurationExplicit;
        PlanUiModel newFirstPlan = (mask & 4) != 0 ? uiState.firstPlan : firstPlan;
        PlanUiModel newSecondPlan = (mask & 8) != 0 ? uiState.secondPlan : secondPlan;
        PlanUiModel newThirdPlan = (mask & 16) != 0 ? uiState.thirdPlan : thirdPlan;
        PlanIndex newSelectedPlanIndex = (mask & 32) != 0 ? uiState.selectedPlanIndex : selectedPlanIndex;
        // Throws NullPointerException for a null uiState, even when mask is 0 and no field was
        // read from it.
        uiState.getClass();
        // Checked again after masking, because a clear bit takes the argument, which may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newFirstPlan, "firstPlan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSecondPlan, "secondPlan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newThirdPlan, "thirdPlan");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSelectedPlanIndex, "selectedPlanIndex");
        return new UiState(newIsLoading, newPeriodDurationExplicit, newFirstPlan, newSecondPlan, newThirdPlan, newSelectedPlanIndex);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState state = (UiState) obj;
        if (this.isLoading != state.isLoading) {
            return false;
        }
        if (this.periodDurationExplicit != state.periodDurationExplicit) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstPlan, state.firstPlan)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.secondPlan, state.secondPlan)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.thirdPlan, state.thirdPlan)) {
            return false;
        }
        return this.selectedPlanIndex == state.selectedPlanIndex;
    }

    /**
     * Booleans hash as 1231 for true and 1237 for false, as Boolean.hashCode does. Fields are
     * folded in constructor order with multiplier 31, so states that are equal also hash equally.
     */
    public final int hashCode() {
        return this.selectedPlanIndex.hashCode() + ((this.thirdPlan.hashCode() + ((this.secondPlan.hashCode() + ((this.firstPlan.hashCode() + ((((this.isLoading ? 1231 : 1237) * 31) + (this.periodDurationExplicit ? 1231 : 1237)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "UiState(isLoading=" + this.isLoading + ", periodDurationExplicit=" + this.periodDurationExplicit + ", firstPlan=" + this.firstPlan + ", secondPlan=" + this.secondPlan + ", thirdPlan=" + this.thirdPlan + ", selectedPlanIndex=" + this.selectedPlanIndex + ")";
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
