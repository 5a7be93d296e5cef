/*
 * Base observer that, each time a layout part changes, binds an ApplyTextTask to that layout's
 * host long-click event. The task later calls applyText with text from the TextSource and
 * TextSupplier given here. Subclasses decide what applying means, and every task created shares
 * this handler's container, tracker and sources.
 */
package app.expression;

import analytics.UsageLogger;

import app.calc.entry.DecimalEntryActions;
import app.parts2.LayoutPart;
import app.parts2.Lifecycle;
import app.parts2.PartContainer;
import app.parts2.PartObserver;

import layout.Host;

import source.ViewSource;

public abstract class TextActionHandler implements PartObserver {
    public final Lifecycle display;
    public final PartContainer host;
    public final DecimalEntryActions preferences;
    public final TextSource textSource;
    public final TextSupplier textSupplier;
    public final UsageLogger tracker;

    public TextActionHandler(PartContainer partContainer, UsageLogger usageLogger, DecimalEntryActions decimalEntryActions, Lifecycle lifecycle, TextSource textSource, TextSupplier textSupplier) {
        this.host = partContainer;
        this.tracker = usageLogger;
        this.preferences = decimalEntryActions;
        this.display = lifecycle;
        this.textSource = textSource;
        this.textSupplier = textSupplier;
    }

    /**
     * str comes from textSource and str2 from textSupplier; either may be null, but ApplyTextTask
     * never calls this with both empty.
     */
    public abstract void applyText(Host host, String str, String str2);

    @Override // app.parts2.PartObserver
    public final void onPartChanged(LayoutPart layoutPart) {
        // The layout must be a ViewSource whose view is a Host. Otherwise the cast throws
        // ClassCastException.
        Host layoutHost = (Host) ((ViewSource) layoutPart.getLayout()).getSourceView();
        layoutHost.getLongClickEvent().addChild(new ApplyTextTask(this, layoutHost));
    }
}
