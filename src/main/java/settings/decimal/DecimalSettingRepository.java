/*
 * Contract for reading and writing the stored DecimalSetting value.
 */
package settings.decimal;

public interface DecimalSettingRepository {
    void isEnabled();
    DecimalSetting getDecimal();
    void setDecimal(DecimalSetting setting);
}
