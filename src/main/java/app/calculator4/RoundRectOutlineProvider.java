/*
 * Gives a history item view a rounded-rectangle outline using the host's corner radius, and turns
 * on clipping to that outline.
 */
package app.calculator4;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.zenrolio.calculator.droidphone.HistoryItemView;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    public final HistoryItemView host;
    public final int showErrors;
    public final int correction;

    public RoundRectOutlineProvider(HistoryItemView host, int showErrors, int correction) {
        this.host = host;
        this.showErrors = showErrors;
        this.correction = correction;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The top edge moves down by showErrors and the bottom edge by correction. For example, a
        // 100-pixel-high view with 4 and 8 gets an outline from 4 to 108.
        outline.setRoundRect(0, this.showErrors, view.getWidth(), view.getHeight() + this.correction, this.host.cornerRadius);
        view.setClipToOutline(true);
    }
}
