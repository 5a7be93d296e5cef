/*
 * Replaces the contents of a LinearLayout with freshly inflated feature rows; the list is cleared
 * before anything else.
 */
package app.subscription2;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ItemSubscriptionFeatureBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.model.PromotionView;

import java.util.List;

/** Fills a paywall's feature list with one text row per promotion item of the chosen plan. */
final class PromotionRows {
    private PromotionRows() {
    }

    static void show(LinearLayout list, List<PromotionView> items) {
        // Clearing comes first, so null items leave an empty list rather than the previous plan's
        // rows.
        list.removeAllViews();
        if (items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (PromotionView item : items) {
            ItemSubscriptionFeatureBinding row = ItemSubscriptionFeatureBinding.bind(
                    inflater.inflate(R.layout.item_subscription_feature, list, false));
            row.text.setText(item.titleResId);
            list.addView(row.getRoot());
        }
    }
}
