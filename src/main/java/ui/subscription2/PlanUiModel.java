/*
 * Immutable value that holds one plan's display data: a price, an optional original price, how the
 * plan recurs, a trial length and an optional promotion badge. Equality is value-based, so two
 * models with the same fields compare equal.
 */
package ui.subscription2;

import com.zenrolio.foundation.android.userinteraction.subscription.view.OfferBadge;

public final class PlanUiModel {

    public final String price;
    public final String originalPrice;
    public final RecurrenceType recurrenceType;
    public final int trialDays;
    public final OfferBadge promotion;

    /**
     * price and recurrenceType must be non-null or the Kotlin checks throw, while originalPrice
     * and promotion may be null.
     */
    public PlanUiModel(
            String price,
            String originalPrice,
            RecurrenceType recurrenceType,
            int trialDays,
            OfferBadge promotion
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "price");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recurrenceType, "recurrenceType");
        this.price = price;
        this.originalPrice = originalPrice;
        this.recurrenceType = recurrenceType;
        this.trialDays = trialDays;
        this.promotion = promotion;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanUiModel)) {
            return false;
        }
        PlanUiModel planUiModel = (PlanUiModel) obj;
        // areEqual treats two nulls as equal, so two models that both lack an original price or a
        // promotion can still match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.price, planUiModel.price)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originalPrice, planUiModel.originalPrice)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.recurrenceType, planUiModel.recurrenceType)) {
            return false;
        }
        if (this.trialDays != planUiModel.trialDays) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.promotion, planUiModel.promotion);
    }

    /**
     * Folds the fields in declaration order with multiplier 31 and counts a null originalPrice or
     * promotion as 0, so models that are equal also hash equally.
     */
    public final int hashCode() {
        int hashCode = this.price.hashCode() * 31;
        String str = this.originalPrice;
        return (this.promotion != null ? this.promotion.hashCode() : 0) + ((((this.recurrenceType.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31) + this.trialDays) * 31);
    }

    public final String toString() {
        return "PlanUiModel(price=" + this.price + ", originalPrice=" + this.originalPrice + ", recurrenceType=" + this.recurrenceType + ", trialDays=" + this.trialDays + ", promotion=" + this.promotion + ")";
    }
}
