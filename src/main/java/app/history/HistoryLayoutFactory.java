/*
 * Supplies views and help panels for the history part: views come from the part container, refresh
 * does nothing, and help panels use the render host with either a computed or a default matrix
 * source.
 */
package app.history;

import app.parts2.PartContainer;
import matrix.MatrixSource;
import matrix.MatrixSources;
import transform.FrameFactory;
import layout.RenderFactory;
import layout.View2;

public final class HistoryLayoutFactory implements HistoryHost {
    public final RenderFactory host;
    public final PartContainer metrics;
    public final FrameFactory shadowStyle;

    public HistoryLayoutFactory(RenderFactory host, PartContainer metrics, FrameFactory shadowStyle) {
        this.host = host;
        this.metrics = metrics;
        this.shadowStyle = shadowStyle;
    }

    @Override
    public final View2 createView(boolean z) {
        // The flag is passed unchanged to the container's createState.
        return metrics.createState(z);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final DecimalHelpPanel createHelpPanel(boolean centered) {
        MatrixSource matrixSource;
        if (centered) {
            // Centered panels ask the frame factory using half the initial state's minimum height,
            // then half its minimum width. For a minimum size of 200 wide by 100 high, this calls
            // getFrame(50, 100).
            matrixSource = this.shadowStyle.getFrame(this.metrics.getInitialState().getMinSize().height / 2.0F, this.metrics.getInitialState().getMinSize().width / 2.0F);
        } else {
            // Non-centered panels use the shared default source.
            matrixSource = MatrixSources.defaultSource();
        }

        return new DecimalHelpPanel(this.host, matrixSource);
    }
}
