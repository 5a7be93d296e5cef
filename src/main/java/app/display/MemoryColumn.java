/*
 * Builds a column of four ActionButtons, each created with its flag set to true. The first three
 * captions carry a 5-unit bottom margin and the last carries none. The column, sized 8.25 by 100,
 * sits in a proportional row beside a spacer sized 1 by 100. Binding passes the session and part
 * to each button in the order they were added.
 */
package app.display;

import java.util.LinkedList;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import layout.BaseLayout;
import layout.ProportionalColumn;
import layout.ProportionalRow;
import layout.RenderFactory;
import layout.Spacer;
import layout.LayoutElement;
import layout.MarginBuilder;

public final class MemoryColumn implements LayoutPart
{
    /**
     * Holds the buttons so bind can forward to each, in the same order as their captions in the
     * column.
     */
    public final LinkedList<LayoutPart> children = new LinkedList<>();
    public final ProportionalRow spacedColumn;

    @Override
    public final void bind(Session session, Part<?> part)
    {
        for (LayoutPart child : children)
        {
            child.bind(session, part);
        }
    }


    @Override
    public final LayoutElement getLayout()
    {
        return spacedColumn;
    }

    public MemoryColumn(RenderFactory renderFactory)
    {
        spacedColumn = new ProportionalRow(null, "MemoryColumnWithSpace");
        ProportionalColumn column = new ProportionalColumn(null, "MemoryColumn");
        ActionButton tertiaryRow = new TertiaryRow(renderFactory, true);
        ActionButton scienceRow = new ScienceRow(renderFactory, true);
        ActionButton modeRow = new ModeRow(renderFactory, true);
        ActionButton programmerRow = new ProgrammerRow(renderFactory, true);
        children.add(tertiaryRow);
        children.add(scienceRow);
        children.add(modeRow);
        children.add(programmerRow);
        BaseLayout tertiaryCaption = tertiaryRow.buttonCaption;
        tertiaryCaption.withSize(100, 100);
        // The margins separate the first three captions only, so the last caption ends the column
        // without a gap below it.
        column.addChild(MarginBuilder.bottomMargin(tertiaryCaption, 5.0F));
        BaseLayout scienceCaption = scienceRow.buttonCaption;
        scienceCaption.withSize(100, 100);
        column.addChild(MarginBuilder.bottomMargin(scienceCaption, 5.0F));
        BaseLayout modeCaption = modeRow.buttonCaption;
        modeCaption.withSize(100, 100);
        column.addChild(MarginBuilder.bottomMargin(modeCaption, 5.0F));
        BaseLayout programmerCaption = programmerRow.buttonCaption;
        programmerCaption.withSize(100, 100);
        column.addChild(programmerCaption);
        column.withSize(8.25F, 100.0F);
        spacedColumn.addChild(column);
        Spacer spacer = new Spacer();
        spacer.withSize(1.0F, 100.0F);
        spacedColumn.addChild(spacer);
    }


}
