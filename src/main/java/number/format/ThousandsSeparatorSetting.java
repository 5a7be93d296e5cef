/*
 * Contract for reading, checking and saving the thousands-separator choice.
 */
package number.format;

public interface ThousandsSeparatorSetting {

    int getSeparatorIndex();

    boolean isThousandsSeparatorEnabled();

    void isEnabled();

    void setSeparatorIndex(int i);
}
