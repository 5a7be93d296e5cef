/*
 * View2 with a layout callback and a setter for text colour and letter spacing.
 */
package layout;

public interface LayoutView extends View2 {
    void onLayout();
    public void setTextStyle(ColorRef color, float letterSpacing);
}
