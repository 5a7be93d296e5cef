/*
 * A layout element backed by a LabelView that sizes itself from its text. measureText sets the
 * paint size to textScale times the given height and reports the label's required width with that
 * height. It caches the result per height and text. setValidated is the path that changes the
 * text: it hides the label for empty text and shows it again when text returns while visibility is
 * VISIBLE. setSize and withSize use only the height they are given, because the width comes from
 * measurement.
 */
package app.ads.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.observable.StringHelper;
import layout.BaseLayout;
import layout.EditableView;
import layout.LayoutElement;
import layout.Point2;
import layout.SizeF2;
import layout.View2;
import layout.Visibility;
import resources.TypefaceHolder;
import widget.LabelView;

public final class TextLabel extends ViewNode implements EditableView {

    public final LabelView label;
    /**
     * Last measured size, also passed to the base setRect.
     */
    public SizeF2 size2;

    /**
     * Changed only by setPosition and returned by getPosition.
     */
    public Point2 position;
    /**
     * Holds the height of the last measureText call; together with lastText it keys cachedSize.
     */
    public float cachedWidth;
    public SizeF2 cachedSize;
    public String lastText;
    /**
     * Font size as a fraction of the element height, 0.85 by default.
     */
    public float textScale;
    public String text;
    public Visibility visibility;

    public TextLabel(Context context, Typeface typeface, int color, String text) {
        super(new LabelView(context));
        size2 = SizeF2.ZERO;
        position = Point2.ZERO;
        cachedSize = size2;
        textScale = 0.85F;
        visibility = Visibility.VISIBLE;
        label = (LabelView) view;
        label.setTypeface(typeface);
        label.textPaint.setColor(color);
        label.invalidate();
        label.setEnabled(false);
        // text is still null here, so setValidated never returns early and applies the LabelView's
        // current text.
        setValidated(label.getText());
        // The text argument becomes the tag used by getName, not the shown text; null becomes an
        // empty tag.
        if (text == null) {
            text = "";
        }
        setTag(text);
    }

    public TextLabel(Context paramContext, Typeface paramTypeface, String paramString) {
        this(paramContext, paramTypeface, -16777216, paramString);
    }

    /**
     * This constructor keeps the LabelView's default typeface and colour.
     */
    public TextLabel(Context context, String text) {
        super(new LabelView(context));
        size2 = SizeF2.ZERO;
        position = Point2.ZERO;
        cachedSize = size2;
        textScale = 0.85F;
        visibility = Visibility.VISIBLE;
        label = (LabelView) view;
        label.setEnabled(false);
        setValidated(label.getText());
        if (text == null) {
            text = "";
        }
        setTag(text);
    }

    @Override
    public final void setRect(Point2 position, SizeF2 size) {
        super.setRect(position, size2);
    }

    @Override
    public final void setPosition(Point2 position) {
        this.position = position;
    }

    @Override
    public final void setSize(SizeF2 size) {
        // Only the height of size is used; the width comes from measureText.
        size2 = measureText(size.height);
    }

    @Override
    public final void setListener(TypefaceHolder callback) {
        label.setTypeface(callback.typeface);
    }

    @Override
    public final LayoutElement withSize(float width, float height) {
        size2 = measureText((new SizeF2(width, height)).height);
        return this;
    }

    @Override
    public final SizeF2 getSize() {
        return size2;
    }

    @Override
    public final void setVisibility(Visibility visibility) {
        this.visibility = visibility;
        setVisibilityMode(visibility);
    }

    public final SizeF2 measureText(float height) {
        // A cache hit needs the same height and equal text, with null matching null. Two calls
        // with height 20 and unchanged text return the same SizeF2 instance.
        if ((height == cachedWidth) && (text == null ? lastText == null : text.equals(lastText))) {
            return cachedSize;
        }

        cachedWidth = height;

        float paddedHeight;
        if (!StringHelper.isEmpty(text)) {
            // Height 20 with scale 0.85 gives a text size of 17. label.padding keeps the last size
            // set, so the paint and the baseline are redone only when the size changes. The
            // baseline is 95% of the font's top extent, rounded.
            float scaledHeight = textScale * height;
            LabelView label = this.label;
            if (scaledHeight != label.padding) {
                Paint paint = label.textPaint;
                paint.setTextSize(scaledHeight);
                label.baseline = ((int) (0.5F + -paint.getFontMetrics().top * 0.95F));
                label.padding = scaledHeight;
            }
            paddedHeight = label.getRequiredWidth();
        }
        else {
            // Empty or null text measures as zero width but keeps the requested height.
            paddedHeight = 0.0F;
        }
        lastText = text;
        cachedSize = new SizeF2(paddedHeight, height);
        return cachedSize;
    }

    @Override
    public final SizeF2 measure() {
        // Re-measures at the current height, which hits the cache unless the text changed.
        return measureText(size2.height);
    }

    @Override
    public final void layout() {
        BaseLayout.layoutSelf(this);
    }

    @Override
    public final boolean isFlexible() {
        return true;
    }

    @Override
    public final void place(Point2 position) {
        BaseLayout.placeAt(this, position);
    }

    /**
     * The tag followed by the quoted text, or "(null)" before any text is set.
     */
    @Override
    public final String getName() {
        String tag = getTag();
        String text = this.text;
        if (text == null) {
            text = "(null)";
        }
        tag = StringHelper.concat(tag, " - '", text, "'");
        return tag;
    }

    @Override
    public final Point2 getPosition() {
        return position;
    }

    @Override
    public final View2 getView() {
        return this;
    }

    /**
     * Sets the text colour and redraws; WeakColorBinding calls this with a resolved colour.
     */
    @Override
    public final void setMaxLength(int color) {
        label.textPaint.setColor(color);
        label.invalidate();
    }

    @Override
    public final void setScale(float scale) {
        // A cached result is returned while height and text are unchanged, so a new scale shows
        // only once one of them differs.
        textScale = scale;
    }

    @Override
    public final boolean setValidated(String value) {
        String _text = text;
        // Returns false and changes nothing when value equals the current text. A null current
        // text never matches, so the first call always goes on.
        if (_text != null && _text.equals(value)) {
            return false;
        }

        boolean invisible = StringHelper.isEmpty(value);
        if (invisible) {
            label.setVisibility(android.view.View.GONE);
        }
        else {
            String oldText = text;
            // The label is made visible only on a change from empty to non-empty text, and only
            // when visibility is VISIBLE.
            if (StringHelper.isEmpty(oldText) && visibility == Visibility.VISIBLE) {
                label.setVisibility(android.view.View.VISIBLE);
            }
            label.setText(value);
        }
        text = value;
        return true;
    }

    @Override
    public final String toString() {
        return BaseLayout.describe(this);
    }
}
