package app.expression;

/**
 * Supplies the text that the result menu copies or shares.
 */
public interface TextSource {
    String getText();
}
