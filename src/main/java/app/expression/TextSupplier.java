/*
 * Source of a character sequence, possibly null, read when text is applied.
 */
package app.expression;

public interface TextSupplier {
    CharSequence getText2();
}
