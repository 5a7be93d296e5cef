/*
 * Consumer that ignores its argument and, on each accept, passes the fixed index, boxed as an
 * Integer, to the wrapped handler.
 */
package calculator;

import delegates.Consumer;

public final class IndexedAction implements Consumer<Object> {
    public final Consumer inputHandler;
    public final int index;

    public IndexedAction(Consumer inputHandler, int index) {
        this.inputHandler = inputHandler;
        this.index = index;
    }

    public void accept(Object obj) {
        this.inputHandler.invoke(Integer.valueOf(this.index));
    }
}
