/*
 * Scales a SingleOperationView's content vertically and moves it to match. relayout divides the
 * current height by maxHeight, shrinking for values above 1 and growing back for values up to 1.
 * Shrinking stops at 70% of the base height. While the flow view's minimum width exceeds the base
 * width, relayout calls itself again. The first place call records the unscaled position and size.
 * Later calls rescale the stored position and base size, then rerun relayout with pendingInput if
 * one is set.
 */
package app.calc;

import app.fraction.EntryData;
import layout.ColorRef;
import layout.Point2;
import layout.RenderFactory;
import layout.SizeF2;
import layout.ValueKey;
import layout.View2;
import layout.ViewFactory;
import util.MathHelper;

public final class ScalingOperationView extends SingleOperationView {
    /**
     * When this is non-null, place reruns relayout with it after the delegate's size changes.
     */
    public EntryData pendingInput;

    /**
     * originalSize is the last unscaled position given to place, and scaledSize is the position
     * actually used; both are points.
     */
    public Point2 originalSize, scaledSize;
    /**
     * baseSize is the unscaled size, and currentSize is the size last applied.
     */
    public SizeF2 baseSize, currentSize;
    /**
     * True after a shrink. It is cleared when the height grows back to the base or when the
     * one-character reset applies.
     */
    public boolean animating;

    // Vertical position of the content after its height has been scaled by normalizedSize.
    public static Point2 computeScaledSize(SizeF2 size, Point2 value, float normalizedSize) {
        // With height 100 and normalizedSize 0.8, remaining is 0.2, so the first term is 100 ×
        // 0.425 × 0.2 / 2 = 4.25. That is added to MathHelper.scaleAdd's result, and x is kept.
        float x = value.x;
        float remaining = 1.0F - normalizedSize;
        float y = size.height * 0.425F * remaining / 2.0F
                + MathHelper.scaleAdd(size.height, remaining, 2.0F, value.y);
        return new Point2(x, y);
    }

    public final void relayout(EntryData entry, float maxHeight) {
        layout.View2 view = container;
        // For example, current and base height 200 with maxHeight 1.25 gives factor 0.8 and height
        // 160, which is kept. With maxHeight 2 the height would be 100, which falls below the 140
        // floor.
        if (maxHeight > 1.0F) {
            float normalizedSize = 1.0F / maxHeight;
            boolean fixed = false;
            SizeF2 size = new SizeF2(currentSize.width, currentSize.height * normalizedSize);
            Point2 value = computeScaledSize(currentSize, scaledSize, normalizedSize);
            // Below the floor, the size and position are recomputed from baseSize and originalSize
            // at exactly 0.7. fixed then stops the width recursion.
            if (size.height < baseSize.height * 0.7F) {
                normalizedSize = 0.7F;
                fixed = true;
                size = new SizeF2(baseSize.width, baseSize.height * normalizedSize);
                value = computeScaledSize(baseSize, originalSize, normalizedSize);
            }
            applyScale(value, size);
            animating = true;
            // The width ratio is the flow view's minimum width over the base width. Above 1,
            // relayout calls itself with that ratio plus 1% as the new maxHeight.
            if (!fixed) {
                float maxWidth = view.getMinSize().width / baseSize.width;
                if (maxWidth > 1.0F)
                    relayout(entry, maxWidth * 1.01F);
            }
        } else {
            // A blank left display with a one-character right display resets straight to the original size
            // and position and stops animating.
            if (entry.getLeftDisplay().isEmpty() && entry.getRightDisplay().toString().length() == 1) {
                applyScale(originalSize, baseSize);
                animating = false;
            }
            // Here dividing by maxHeight grows the height, so 140 becomes 175 for 0.8. A zero
            // maxHeight gives an infinite factor. Reaching the base height snaps to baseSize and
            // originalSize and stops animating.
            if (animating) {
                float normalizedSize = 1.0F / maxHeight;
                SizeF2 size = new SizeF2(currentSize.width, currentSize.height * normalizedSize);
                Point2 value = computeScaledSize(currentSize, scaledSize, normalizedSize);
                if (size.height >= baseSize.height) {
                    size = baseSize;
                    value = originalSize;
                    animating = false;
                }
                applyScale(value, size);
                float maxWidth = view.getMinSize().width / baseSize.width;
                if (maxWidth > 1.0F)
                    relayout(entry, maxWidth * 1.01F);
            }
        }
    }

    /**
     * Only a height change is applied, so a size that differs only in width is ignored.
     * super.place is used so that the rescaling in this class's place override does not run.
     */
    public final void applyScale(Point2 origin, SizeF2 size) {
        if (size.height != currentSize.height) {
            setSize(size);
            super.place(origin);
            currentSize = size;
            scaledSize = origin;
        }
    }

    @Override
    public final void place(Point2 currentPosition) {
        // A null scaledSize marks the first placement, which records the unscaled position and
        // size.
        if (scaledSize == null) {
            super.place(currentPosition);
            scaledSize = originalSize = currentPosition;
            animating = false;
            baseSize = currentSize = delegate.getSize();
        } else {
            // Later placements move the scaled position by the same ratio the unscaled one moved;
            // for example, x going from 50 to 100 doubles scaledSize.x.
            // A coordinate that was zero has no ratio, so the scaled one moves by the same offset.
            float scaledX = originalSize.x != 0.0F ? currentPosition.x / originalSize.x : 1.0F;
            float scaledY = originalSize.y != 0.0F ? currentPosition.y / originalSize.y : 1.0F;
            float offsetX = originalSize.x != 0.0F ? 0.0F : currentPosition.x;
            float offsetY = originalSize.y != 0.0F ? 0.0F : currentPosition.y;
            SizeF2 scaleFactor = new SizeF2(scaledX, scaledY);
            originalSize = currentPosition;
            Point2 currentScreenPosition = new Point2(scaledSize.x * scaleFactor.width + offsetX, scaledSize.y * scaleFactor.height + offsetY);
            super.place(scaledSize = currentScreenPosition);
            // When the delegate's size after placing differs from currentSize by more than 0.00001
            // on either axis, baseSize is scaled by the same ratio. For example, width 300
            // becoming 360 scales the base width by 1.2.
            SizeF2 screenSize = delegate.getSize();
            if (Math.abs(screenSize.width - currentSize.width) > 0.00001F
                    || Math.abs(screenSize.height - currentSize.height) > 0.00001F) {
                scaledX = screenSize.width / currentSize.width;
                scaledY = screenSize.height / currentSize.height;
                scaleFactor = new SizeF2(scaledX, scaledY);
                currentSize = screenSize;
                baseSize = new SizeF2(baseSize.width * scaleFactor.width, baseSize.height * scaleFactor.height);

                if (pendingInput != null) {
                    // Here the width ratio is used as maxHeight without the 1% margin that
                    // relayout adds.
                    float maxWidth = container.getMinSize().width / baseSize.width;
                    relayout(pendingInput, maxWidth);
                }
            }
        }
    }

    public ScalingOperationView(RenderFactory renderFactory, ViewFactory factory, ValueKey resourceProvider, ColorRef colorScheme, boolean test) {
        this(renderFactory, factory, resourceProvider, colorScheme, test, null);
    }

    public ScalingOperationView(RenderFactory renderFactory, ViewFactory factory, ValueKey resourceProvider, ColorRef colorScheme, boolean test, String name) {
        super(renderFactory, factory, resourceProvider, colorScheme, test, name);
    }
}
