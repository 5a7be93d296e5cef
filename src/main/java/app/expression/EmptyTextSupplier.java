/*
 * TextSupplier that never supplies text: getText2 always returns null.
 */
package app.expression;

public final class EmptyTextSupplier implements TextSupplier {
    @Override // app.expression.TextSupplier
    public final CharSequence getText2() {
        return null;
    }
}
