/*
 * No-argument boolean check.
 */
package layout;

public interface Predicate {
    boolean test();
}
