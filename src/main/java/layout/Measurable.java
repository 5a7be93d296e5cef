/*
 * Reports a natural size, or the width suited to a given height.
 */
package layout;

public interface Measurable {
    SizeF2 measureSize();
    float measureWidth(float height);
}
