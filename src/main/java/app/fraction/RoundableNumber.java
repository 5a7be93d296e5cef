/*
 * Number with display digit text that can be rounded by a decimal setting.
 */
package app.fraction;

import settings.decimal.DecimalSetting;

public interface RoundableNumber extends NumericValue {

    String getNumber();

    RoundableNumber round(final DecimalSetting decimalSetting);

}
