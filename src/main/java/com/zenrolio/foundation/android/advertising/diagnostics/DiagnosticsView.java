/*
 * Shows ad diagnostics on screen as an overlay of stacked text rows for the current ad, search,
 * status and sequencer, above a PacerView. Each IAdDiagnostics call rewrites one row and brings
 * the view to the front so it stays above its siblings. Preparing a new ad or displaying one
 * clears the search and status rows.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

import text.Strings;

import app.calculator4.ActionClickListener;

import plan.PlanIndex;

import timing.Clock;

import widget.PacerView;

@SuppressLint("SetTextI18n")
public final class DiagnosticsView extends LinearLayout implements IAdDiagnostics {

    public final TextView currentView;
    public final TextView searchView;
    public final TextView statusView;
    public final TextView sequencerView;

    /**
     * Not read anywhere in this class.
     */
    public static final int initialState = 0;

    @Override
    public void beginPreparingAd(IAdDiagnostics.AdType adType) {
        searchView.setText("");
        statusView.setText("");

        searchView.setVisibility(VISIBLE);
        statusView.setVisibility(VISIBLE);

        // Called after each update so the overlay is not left hidden behind views added to the
        // same parent later.
        bringToFront();
    }

    @Override
    public void setAdProviderFailedStatus(AdType adType, String providerName, String message) {
        // Unlike AdDiagnosticsLogger, the failure text gets a "failure:" label and is shown even
        // though no enabled flag is checked.
        statusView.setText("failure:   " + message + " - " + providerName);
        bringToFront();
    }

    @Override
    public void setAdProviderStatus(AdType adType, String providerName, String variant, String message) {
        // Builds "message:   <message> - <provider>", with " (<variant>)" appended when the
        // variant is non-null.
        statusView.setText(Strings.concatToBuilder("message:   ", message, " - ").append(formatStatus(providerName, variant)).toString());
        bringToFront();
    }

    public static String formatStatus(String providerName, String variant) {
        return PlanIndex.startBuilder(providerName).append(variant == null ? "" : Strings.concat(" (", variant, ")")).toString();
    }

    @Override
    public void setAdSearchStatus(AdType adType, String placementGroupName, String placementName) {
        // e.g. group "top" and placement "p1" give "search:    [ -- top:p1 -- ]"; a null group
        // gives "search:    [ -- p1 -- ]".
        StringBuilder builder = new StringBuilder("search:    [ -- ");
        if (placementGroupName != null) {
            builder.append(placementGroupName);
            builder.append(":");
        }
        builder.append(placementName).append(" -- ]");
        searchView.setText(builder.toString());
        bringToFront();
    }

    @Override
    public void setAdSequencerStatus(IAdDiagnostics.AdType type, String message) {
        sequencerView.setText("sequencer: " + message);
        bringToFront();
    }

    @Override
    public void setCurrentlyDisplayingAd(AdType adType, String providerName, String variant) {
        currentView.setText("current:   " + formatStatus(providerName, variant));

        searchView.setText("");
        statusView.setText("");

        searchView.setVisibility(VISIBLE);
        statusView.setVisibility(VISIBLE);

        bringToFront();
    }

    public DiagnosticsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The weights add up to 4.4: four text rows at 1.0 each and the pacer at 0.4, so each row
        // gets about 23% of the height and the pacer about 9%.
        setWeightSum((float) (1.0 * 4 + 0.4));
        currentView = createTextView();
        searchView = createTextView();
        statusView = createTextView();
        sequencerView = createTextView();
        PacerView pacerView = new PacerView(context);
        // Added after the four text rows, so the pacer sits at the bottom.
        addView(pacerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, (float) 0.4));
        // Resets the pacer's counters to the current time before the first tick.
        pacerView.frameCount = 0;
        pacerView.nextTickTime = Clock.currentTimeMillis();
        pacerView.elapsedTime = 0L;
        pacerView.tick();

        setOnClickListener(new ActionClickListener(this, 6));
    }

    public TextView createTextView() {
        // Scales 3 by screen density, and setTextSize takes scaled pixels, so density 2.0 gives a
        // size of 6.
        float textSize = 3.0f * getContext().getResources().getDisplayMetrics().density;
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.BLACK);
        textView.setTextSize(textSize);
        // Zero height with weight 1 lets the weight sum decide each row's height.
        addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1.0f));
        return textView;
    }
}
