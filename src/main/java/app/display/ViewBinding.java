/*
 * Base for keypad buttons that run an entry task. A subclass picks the task in createView, and
 * bind obtains it from the bound part's number model and registers it as the button's pre-layout
 * action for the session.
 */
package app.display;

import app.ads.views.ImageItemView;
import app.calc.entry.DecimalEntryActions;
import app.parts.BoundNumberPart;
import app.parts2.Part;
import app.session.Session;
import app.task.Task;
import layout.PairKey;
import layout.RenderFactory;
import layout.LoadPriority;

public abstract class ViewBinding extends ActionButton {

    public ViewBinding(RenderFactory factory, PairKey key) {
        super(factory, key);
    }

    public ViewBinding(RenderFactory factory, PairKey textureKey, LoadPriority style) {
        super(factory, textureKey, style);
    }

    public abstract Task createView(DecimalEntryActions actions);

    @Override
    public void bind(Session session, Part part) {
        // part must be a BoundNumberPart, and its numberModel is what reaches createView as the
        // DecimalEntryActions.
        Task view = createView(((BoundNumberPart)part).numberModel);
        ((ImageItemView)buttonControl).addPreLayoutAction(session, view);
    }
}
