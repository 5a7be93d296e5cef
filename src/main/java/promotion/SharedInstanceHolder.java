/*
 * Provides one public static slot for an instance of this class; it starts null and no logic here
 * assigns or checks it.
 */
package promotion;

public final class SharedInstanceHolder {
    public static SharedInstanceHolder instance;
}
