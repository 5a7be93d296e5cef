package app.parts;

import app.display.HistoryHighlightView;
import app.parts2.BindingPartLocator;
import layout.RenderFactory;

/**
 * Part for a HistoryHighlightView that keeps the given RenderFactory.
 */
public final class RatePart extends PartBase<HistoryHighlightView> {
    public final RenderFactory rateRepository;

    public RatePart(BindingPartLocator partLocator, RenderFactory rateRepository) {
        this.rateRepository = rateRepository;
    }
}
