/*
 * Adapts an Android View to the View2 layout-node interface. Position and size are kept in offset
 * and size. updateBounds changes them only for a node with a parent, and only when a value
 * differs; setBounds and setRect then ask the parent to lay this node out. The parent does that by
 * giving the child's view RelativeLayout params with the position as margins. setOwner links a
 * child to its parent and inserts the child's view into the parent's view, so child operations
 * need a container view.
 */
package app.ads.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import layout.Point2;
import layout.ScaleMode;
import layout.SizeF2;
import layout.View2;
import layout.ViewNodeBaseLib;
import layout.Visibility;

/**
 * Layout node backed by an Android view and embedded in the layout hierarchy.
 */
public class ViewNode extends ViewNodeBaseLib implements View2
{
    @Override
    public SizeF2 getMinSize()
    {
        // Returns the stored size, which starts as the view's width and height at construction and
        // then follows updateBounds.
        return size;
    }

    @Override
    public void removeSelf()
    {
        // Requires a parent; the parent removes this node's view, and the link is cleared
        // afterwards.
        View2 p = parent;
        p.removeChild(this);
        parent = null;
    }

    public SizeF2 size;
    public Point2 offset;
    public final View view;

    public View2 parent;

    public ViewNode(Context context, final boolean block)
    {
        // block sets clickability, and the background color is 0.
        this(createLayout(context, block, 0));
    }

    static EnhancedRelativeLayout createLayout(Context context, boolean clickable, int backgroundColor)
    {
        EnhancedRelativeLayout layout = new EnhancedRelativeLayout(context);
        layout.setClickable(clickable);
        layout.setBackgroundColor(backgroundColor);
        return layout;
    }


    public ViewNode(View view)
    {
        this.view = view;
        offset = Point2.ZERO;
        // A view that has not been laid out yet reports a width and height of 0, so the size
        // starts at 0 by 0.
        size =new SizeF2(view.getWidth(), view.getHeight());
    }

    @Override
    public void layoutChild(View2 child, Point2 position, SizeF2 size)
    {
        // Size is rounded to the nearest pixel and position is truncated; for example, position
        // (10.7, 5.2) and size 99.6 by 50.4 give margins (10, 5) and params of 100 by 50.
        int w=(int)(size.width +0.5f), h=(int)(size.height +0.5f), x=(int)position.x, y=(int)position.y;
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(w, h);
        rlp.setMargins(x, y, 0,0);
        View v = (View)child.getValue();
        v.setLayoutParams(rlp);
    }

    @Override
    public final void setBounds(Point2 offset, SizeF2 size)
    {
        // setBounds goes through layoutAt, which also sets right and bottom margins, while setRect
        // goes through layoutChild, which sets left and top only. Both do nothing when
        // updateBounds reports no change.
        if (updateBounds(offset, size)) parent.layoutAt(this, offset, size);
    }

    @Override
    public void setRect(Point2 targetPosition2, SizeF2 targetSize)
    {
        if (updateBounds(targetPosition2, targetSize)) parent.layoutChild(this, targetPosition2, targetSize);
    }

    @Override
    public Point2 positionRelativeTo(View2 ancestor)
    {
        // Adds the offsets up the parent chain until it reaches the node whose view is the
        // ancestor's value; for example, offsets (10, 5) and (20, 30) below the ancestor give (30,
        // 35).
        return ancestor != null && ancestor.getValue() == view?
                Point2.ZERO :
                Point2.add(parent.positionRelativeTo(ancestor), getOrigin());
    }

    @Override
    public Point2 getOrigin()
    {
        return offset;
    }

    @Override
    public Point2 getPosition2()
    {
        // The reported position is always zero; the real placement lives in offset.
        return Point2.ZERO;
    }

    /**
     * Requires the view to be a ViewManager, and removes the child's view from it.
     */
    @Override
    public final void removeChild(View2 child)
    {
        ((ViewManager)view).removeView((View)child.getValue());
    }

    @Override
    public final void addChild(View2 child)
    {
        // setOwner on the child records this node as its parent and inserts the child's view into
        // this node's view.
        child.setOwner(this);
    }

    @Override
    public void invalidate()
    {
        view.invalidate();
    }

    @Override
    public final void clearChildren()
    {
        ((ViewGroup)view).removeAllViews();
    }

    @Override
    public final String getTag()
    {
        // A missing tag gives an empty string, and a tag that is not a string gives its toString.
        Object tag =view.getTag();
        return tag==null?"":tag.toString();
    }

    @Override
    public final void insertChild(View2 child)
    {
        ((ViewGroup)view).addView((View)child.getValue());
    }

    @Override
    public final void rotateCounterClockwise()
    {
        View v = view;
        // rotates the view by -90 degrees around its top-left corner
        v.setPivotX(0.00001f);
        v.setPivotY(0.00001f);
        v.setRotation(-90.0f);
    }

    @Override
    public final void setOwner(View2 viewNode)
    {
        parent = viewNode;
        // A null owner only clears the link; it does not take the view out of its former parent.
        if (viewNode != null) viewNode.insertChild(this);
    }

    @Override
    public final void setTag(String tag)
    {
        view.setTag(tag);
    }

    @Override
    public final void setVisibilityMode(Visibility visibilityMode)
    {
        // Mapped by ordinal: 0 is visible, 1 invisible and 2 gone, and any other ordinal leaves
        // visibility unchanged.
        switch (visibilityMode.ordinal())
        {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final Object getValue()
    {
        return view;
    }

    public final boolean updateBounds(Point2 newOffset, SizeF2 newSize)
    {
        boolean changed = false;
        // Without a parent it returns false and keeps the old values even when the new ones
        // differ; the comparison uses exact float equality.
        if (parent!=null && (offset.x!= newOffset.x || offset.y!=newOffset.y || size.width!=newSize.width ||
                size.height!=newSize.height))
        {
            offset = newOffset;
            size =newSize;
            changed = true;
        }
        return changed;
    }

    @Override
    public final Visibility getVisibility()
    {
        switch (view.getVisibility())
        {
            case View.INVISIBLE:
                return Visibility.INVISIBLE;
            case View.VISIBLE:
                return Visibility.VISIBLE;
            case View.GONE:
                return Visibility.GONE;
            default:
                // Any other visibility value throws.
                throw new UnsupportedOperationException("Illegal visibility state encountered.");
        }
    }

    @Override
    public void setAlpha(float alpha)
    {
        view.setAlpha(alpha);
    }

    public void attachView(View2 parent)
    {
        // Attaching only sets the owner, which inserts this node's view into the parent's view.
        setOwner(parent);
    }

    @Override
    public final void layoutAt(View2 child, Point2 position, SizeF2 size)
    {
        float width = size.width, height = size.height, x = position.x, y = position.y;
        SizeF2 bounds = getMinSize();
        // The right and bottom margins fill whatever remains of this node's size; for example, a
        // 400 by 300 node with a child at (10, 20) sized 100 by 50 gives margins of 290 and 230.
        int rightMargin = (int)(bounds.width - (x + width));
        int bottomMargin = (int)(bounds.height - (y + height));
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams((int)(width + 0.5f), (int)(0.5f + height));
        rlp.setMargins((int)x, (int)y, rightMargin, bottomMargin);
        ((View)child.getValue()).setLayoutParams(rlp);
    }

    public static ImageView.ScaleType toAndroidScaleType(ScaleMode scaleType)
    {
        // Mapped by ordinal; ordinals 5 and 6, which ScaleImageView handles, and any others throw
        // here.
        switch (scaleType.ordinal())
        {
            case 0:
                return ImageView.ScaleType.CENTER_CROP;
            case 1:
                return ImageView.ScaleType.FIT_XY;
            case 2:
                return ImageView.ScaleType.FIT_END;
            case 3:
                return ImageView.ScaleType.FIT_CENTER;
            case 4:
                return ImageView.ScaleType.FIT_START;
            default:
                    throw new UnsupportedOperationException("Unexpected ScaleMode");
        }
    }
}
