/*
 * Part for the history highlight view that keeps the render factory passed in at construction.
 */
package app.parts;

import app.display.HistoryHighlightView;
import app.parts2.PartLocator;
import layout.RenderFactory;

public final class RatePart extends PartBase<HistoryHighlightView> {
    public final RenderFactory rateRepository;

    public RatePart(PartLocator partLocator, RenderFactory rateRepository) {
        this.rateRepository = rateRepository;
    }
}
