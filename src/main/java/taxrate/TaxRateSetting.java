package taxrate;

/** The settings entry that edits the tax rate. */
public interface TaxRateSetting {
}
