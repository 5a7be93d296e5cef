/*
 * Constructors take red, green, blue and optional alpha values without storing them; a static
 * block builds nine instances at class load.
 */
package layout;

public final class Color2 {
    public Color2(int r, int g, int b) {}

    public Color2(int r, int g, int b, int a) {}

    static {
        new Color2(0, 0, 0);
        new Color2(77, 112, 123);
        new Color2(64, 64, 64);
        new Color2(57, 84, 91);
        new Color2(0, 0, 0, 0);
        new Color2(255, 255, 255);
        new Color2(160, 10, 10);
        new Color2(207, 207, 207);
        new Color2(0, 0, 0, 160);
    }
}
