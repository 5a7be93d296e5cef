/*
 * Builds a button whose control is a state image view made by the render factory for a pair key.
 * That control is wrapped in a view item captioned with the key's name plus " Button", and the
 * caption is what layout receives. Binding hands the bound part's history feed to the control as a
 * pre-layout action.
 */
package app.display;

import app.ads.views.ImageItemView;
import app.parts.HistoryPart;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import layout.LoadPriority;
import layout.LayoutElement;
import layout.PairKey;
import layout.PanelView;
import layout.RenderFactory;
import layout.ViewItem;
import matrix.MatrixSource;
import matrix.MatrixSources;
import util.Strings;
import values.OperandSource;

public abstract class ActionButton implements LayoutPart
{
    public final PanelView buttonControl;
    public final ViewItem buttonCaption;


    @Override
    public final LayoutElement getLayout()
    {
        return buttonCaption;
    }

    @Override
    public void bind(Session session, Part<?> part)
    {
        // Both casts throw ClassCastException unless the part is a HistoryPart and the factory
        // returned an ImageItemView.
        feed.ValueFeed source = ((HistoryPart)part).history;
        ((ImageItemView)buttonControl).addPreLayoutAction(session, source);
    }

    public ActionButton(RenderFactory renderFactory, PairKey matrixKey)
    {
        // Defaults to Low load priority and, through the next constructor, the default matrix
        // source.
        this(renderFactory, matrixKey, LoadPriority.Low);
    }

    public ActionButton(RenderFactory renderFactory, PairKey pairKey, LoadPriority kind)
    {
        this(renderFactory, pairKey, kind, MatrixSources.defaultSource());
    }

    public ActionButton(RenderFactory renderFactory, PairKey pairKey, LoadPriority kind, MatrixSource source)
    {
        PanelView control = renderFactory.createStateImageView(pairKey, kind, source);
        buttonControl = control;
        ViewItem caption = new ViewItem(control, Strings.concat(pairKey.name, " Button"));
        caption.withSize(100, 100);
        buttonCaption = caption;
    }


}
