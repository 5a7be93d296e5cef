/*
 * Minimal store: list its items, count them, remove them all.
 */
package app.calculator3;

import java.util.ArrayList;

public interface ItemStore<TItem> {

    ArrayList iterate();
    long count2();
    void clear();
}
