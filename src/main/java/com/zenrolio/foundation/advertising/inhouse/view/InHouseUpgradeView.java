/*
 * Builds the upgrade banner in code as a horizontal, vertically centred row. It holds a text view
 * that fills the free width and an upgrade button at its natural size. The configuration is kept
 * public for callers, and getButton exposes the button so callers can attach behaviour to it.
 */
package com.zenrolio.foundation.advertising.inhouse.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.banner.UpgradeBannerConfiguration;

import com.zenrolio.foundation.advertising.inhouse.R;

/**
 * The in-house banner that offers removing the ads: a line of text and an upgrade button.
 */
public final class InHouseUpgradeView extends LinearLayout {
    public final UpgradeBannerConfiguration configuration;
    private final Button button;

    public InHouseUpgradeView(Context context, UpgradeBannerConfiguration configuration) {
        super(context);
        this.configuration = configuration;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 8 dp to pixels, rounded to the nearest pixel; at density 2.75 that is 22 px on
        // every side.
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        TextView text = new TextView(context);
        text.setText(R.string.localization_upgrade_ad_free);
        // Zero width with weight 1 makes the text take the space left after the button is
        // measured.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        button = new Button(context);
        button.setText(R.string.localization_upgrade_ad_free);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public Button getButton() {
        return button;
    }
}
