/*
 * Contract for checking, reading and writing a stored decimal separator.
 */
package app.format;

public interface DecimalSeparatorSetting {
    boolean hasSeparator();

    int getSeparator();

    void setSeparator(int separator);

    void isEnabled();
}
