package app.display;

import app.ads.views.ImageItemView;
import app.editor.FractionEntryContract;
import app.parts.SourcePart;
import app.parts2.Part;
import app.session.Session;
import layout.PairKey;
import layout.RenderFactory;
import app.task.Task;

/**
 * A button whose operand source subclasses pick from the entry contract; flag marks a button
 * stacked in the memory column.
 */
public abstract class ExtendablePart extends ActionButton {
    public final boolean flag;

    public ExtendablePart(RenderFactory renderFactory, PairKey key) {
        this(renderFactory, key, false);
    }

    public ExtendablePart(RenderFactory renderFactory, PairKey key, boolean flag) {
        super(renderFactory, key);
        this.flag = flag;
    }

    public abstract Task getOperandSource(FractionEntryContract contract);

    /**
     * The part must be a SourcePart, or the cast throws ClassCastException.
     */
    @Override
    public void bind(Session session, Part<?> part) {
        Task source = getOperandSource(((SourcePart) part).getSource());
        ((ImageItemView) this.buttonControl).addPreLayoutAction(session, source);
    }
}
