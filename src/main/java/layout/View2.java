/*
 * Operations that layout code calls on a view node: minimum size, visibility, bounds, origin,
 * child management, tagging, alpha, rotation and child placement, plus what ValueSource declares.
 */
package layout;

public interface View2 extends ValueSource {
    SizeF2 getMinSize();
    Visibility getVisibility();
    void removeSelf();
    void invalidate();
    void layoutChild(View2 view, Point2 origin, SizeF2 size);
    void setVisibilityMode(Visibility visibilityMode);
    void setBounds(Point2 origin, SizeF2 size);
    void setRect(Point2 origin, SizeF2 size);
    void setOwner(View2 view);
    Point2 positionRelativeTo(View2 view);
    void clearChildren();
    void setAlpha(float alpha);
    Point2 getOrigin();
    Point2 getPosition2();
    void addChild(View2 view);
    void removeChild(View2 view);
    void rotateCounterClockwise();
    String getTag();
    void insertChild(View2 view);
    void setTag(String tag);
    void layoutAt(View2 item, Point2 p, SizeF2 sz);
}
