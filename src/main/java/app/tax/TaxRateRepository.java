/*
 * Reads and writes the app's tax rate, with an isEnabled hook.
 */
package app.tax;

import finance.TaxRate;

public interface TaxRateRepository {
    void isEnabled();

    TaxRate getTaxRate();

    void setTaxRate(TaxRate taxRate);
}
