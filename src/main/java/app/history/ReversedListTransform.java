/*
 * Returns a new LinkedList with the collection's elements in reverse order. Both switch branches
 * run the same code, so every kind value gives the same result. The input collection itself is not
 * changed.
 */
package app.history;

import delegates.Func;

import java.util.Collection;
import java.util.LinkedList;

public final class ReversedListTransform implements Func {
    /**
     * Chooses the switch branch, and each branch produces the same output.
     */
    public final int kind;

    public ReversedListTransform(int kind) {
        this.kind = kind;
    }

    @Override // functions.Func
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                Iterable iterable = (Collection) obj;
                LinkedList linkedList = new LinkedList();
                for (Object obj2 : iterable) {
                    // Inserting each element at the head reverses the order: [a, b, c] becomes [c,
                    // b, a].
                    linkedList.add(0, obj2);
                }
                return linkedList;
            }
            default: {
                Iterable iterable = (Collection) obj;
                LinkedList linkedList = new LinkedList();
                for (Object obj2 : iterable) {
                    linkedList.add(0, obj2);
                }
                return linkedList;
            }
        }
    }
}
