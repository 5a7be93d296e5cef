package app.display;

import java.util.LinkedList;

import app.ads.views.ImageItemView;
import app.calc.entry.DecimalEntryViewModel;
import app.parts.BoundNumberPart;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ThemeImageKey;
import layout.BaseLayout;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.PairKey;
import layout.ProportionalRow;
import layout.RenderFactory;

/**
 * The memory keys MC, MR, M- and M+ in one proportional row, each sized 127 by 100; a page of
 * CompositeRow.
 */
public final class MemoryPanel implements LayoutPart {
    public final LinkedList<MemoryButton> children = new LinkedList<>();
    public final ProportionalRow layout;

    public MemoryPanel(RenderFactory renderFactory) {
        this.children.add(new MemoryButton(renderFactory, ThemeImageKey.mcPair, 0));
        this.children.add(new MemoryButton(renderFactory, ThemeImageKey.mrPair, 1));
        this.children.add(new MemoryButton(renderFactory, ThemeImageKey.mMinusPair, 2));
        this.children.add(new MemoryButton(renderFactory, ThemeImageKey.mPlusPair, 3));
        this.layout = new ProportionalRow(null, "MemoryPanel");
        // As in MathRow, the first three buttons get a left margin of 16 and the last none.
        for (int i = 0; i < 4; i++) {
            BaseLayout caption = this.children.get(i).buttonCaption;
            caption.withSize(127.0f, 100.0f);
            this.layout.addChild(i < 3 ? MarginBuilder.leftMargin(caption, 16.0f) : caption);
        }
    }

    @Override
    public void attach(Session session, Part<?> part) {
        for (MemoryButton child : this.children) {
            child.attach(session, part);
        }
    }

    @Override
    public LayoutElement getLayout() {
        return this.layout;
    }

    /** One memory key; kind 0 to 3 is MC, MR, M-, M+. */
    public static final class MemoryButton extends ActionButton {
        public final int kind;

        public MemoryButton(RenderFactory renderFactory, PairKey key, int kind) {
            super(renderFactory, key);
            this.kind = kind;
        }

        /**
         * The part must be a BoundNumberPart whose actions are a DecimalEntryViewModel.
         */
        @Override
        public void attach(Session session, Part<?> part) {
            DecimalEntryViewModel model = (DecimalEntryViewModel) ((BoundNumberPart) part).numberModel;
            Object task;
            switch (this.kind) {
                case 0:
                    task = model.getMemoryClearAction();
                    break;
                case 1:
                    task = model.getMemoryRecallAction();
                    break;
                case 2:
                    task = model.getMemoryMinusAction();
                    break;
                default:
                    task = model.getMemoryPlusAction();
                    break;
            }
            ((ImageItemView) this.buttonControl).addPreLayoutAction(session, task);
        }
    }
}
