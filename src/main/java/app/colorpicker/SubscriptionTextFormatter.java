/*
 * Builds an immutable styled string made of the configured app name, a space and the name suffix,
 * with only the suffix drawn in the theme's colorPrimary.
 */
package app.colorpicker;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import app.theme.ThemeUtils;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionTextFormatter {

    public static final SpannedString createHighlightedText(Context context, SubscriptionConfig config) {

        Intrinsics.checkNotNullParameter(config, "config");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append((CharSequence)context.getString(config.getAppName()));
        builder.append(" ");

        int color = ThemeUtils.resolveAttributeInt(context, R.attr.colorPrimary);
        ForegroundColorSpan span = new ForegroundColorSpan(color);

        // The span start is taken after the space, so the space stays uncolored. A 4-character
        // name gives start 5, and a 3-character suffix then gives end 8.
        int length = builder.length();
        builder.append((CharSequence)context.getString(config.getAppNameSuffix()));
        // 0x11 is SPAN_INCLUSIVE_EXCLUSIVE.
        builder.setSpan(span, length, builder.length(), 0x11);
        return new SpannedString((CharSequence)builder);
    }
}
