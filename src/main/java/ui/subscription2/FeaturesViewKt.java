/*
 * Builds and fills a list of feature rows. addFeatures inflates a container into a parent layout
 * and adds a given number of empty rows, styling each row's image and title. bindFeatures later
 * binds that container and writes each feature's image, title and summary into the row at the same
 * position. buildProLabel is separate and returns a string followed by a coloured pro label.
 */
package ui.subscription2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeFeaturesBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ItemFeatureBinding;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FeaturesViewKt {

    /**
     * Returns the inflated container rather than the parent, and that container is what
     * bindFeatures expects. A count of 0 adds the container with no rows.
     */
    public static final LinearLayout addFeatures(LinearLayout linearLayout, int count, boolean translucent) {
        Context context = linearLayout.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        LayoutInflater from = LayoutInflater.from(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // Inflating with attachToRoot false and then calling addView gives the view layout params
        // from the parent, and keeps a reference to it for binding.
        View inflate = from.inflate(R.layout.include_features, (ViewGroup) linearLayout, false);
        linearLayout.addView(inflate);
        IncludeFeaturesBinding binding = IncludeFeaturesBinding.bind(inflate);
        for (int i = 0; i < count; i++) {
            Context context2 = linearLayout.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            LayoutInflater from2 = LayoutInflater.from(context2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(from2, "from(...)");
            View inflate2 = from2.inflate(R.layout.item_feature, (ViewGroup) binding.rootView, false);
            binding.rootView.addView(inflate2);
            ItemFeatureBinding itemBinding = ItemFeatureBinding.bind(inflate2);
            // Rows marked translucent draw their image at 0.9 alpha, and all other rows stay fully
            // opaque.
            itemBinding.image.setAlpha(translucent ? 0.9f : 1.0f);
            Context context3 = linearLayout.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            Typeface typeface = ui.font.TypefacesKt.createDefaultTypeface(context3, ui.font.FontWeight.SemiBold);
            itemBinding.title.setTypeface(typeface);
        }
        LinearLayout root = binding.rootView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * The result is the given string, a space and then the pro label, with only the label coloured
     * from the theme attribute. Wrapping it in SpannedString returns an immutable result.
     */
    public static final SpannedString buildProLabel(Context context, int stringRes) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(context.getString(stringRes));
        spannableStringBuilder.append(" ");
        // Taken after the space so the colour span starts on the label and not on the space.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(context.getString(R.string.subscription_pro_label));
        // Colour only the appended pro label
        spannableStringBuilder.setSpan(new ForegroundColorSpan(app.theme.ThemeUtils.resolveAttributeInt(context, R.attr.subscriptionProLabelTextColor)), length, spannableStringBuilder.length(), 17);
        return new SpannedString(spannableStringBuilder);
    }

    /**
     * Expects the container returned by addFeatures with at least as many rows as there are
     * features. Feature i goes into child row i, and rows past the end of the list keep their
     * previous content.
     */
    public static final void bindFeatures(LinearLayout linearLayout, List<Feature> features) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(features, "features");
        IncludeFeaturesBinding binding = IncludeFeaturesBinding.bind(linearLayout);
        int index = 0;
        for (Object item : features) {
            int next = index + 1;
            // throwIndexOverflow throws ArithmeticException once the counter wraps past
            // Integer.MAX_VALUE, so the throw null after it is not reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Feature feature = (Feature) item;
            ItemFeatureBinding itemBinding = ItemFeatureBinding.bind(binding.rootView.getChildAt(index));
            itemBinding.image.setImageResource(feature.a);
            itemBinding.title.setText(feature.b);
            itemBinding.summary.setText(feature.c);
            index = next;
        }
    }
}
