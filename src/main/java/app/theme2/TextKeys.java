/*
 * Declares the keys for localized strings, one static constant per key, created once when the
 * class loads.
 */
package app.theme2;

import layout.StringKey;

public final class TextKeys extends StringKey {

	/**
	 * The constructor only satisfies StringKey's constructor; the class is used for its static
	 * constants.
	 */
	protected TextKeys() {
		super(null, false);
	}
	
	/**
	 * Keys for the paid redirect dialog: its title, messages for the free and paid cases, and
	 * button labels.
	 */
	public static final StringKey paidRedirectLocalized = StringKey.of("PaidRedirectLocalized");
	public static final StringKey paidRedirectTitle = StringKey.of("PaidRedirectTitle");
	public static final StringKey paidRedirectMessageFree = StringKey.of("PaidRedirectMessageFree");
	public static final StringKey paidRedirectMessagePaid = StringKey.of("PaidRedirectMessagePaid");
	public static final StringKey appName = StringKey.of("AppName");
	public static final StringKey paidRedirectNoThanks = StringKey.of("PaidRedirectNoThanks");
	public static final StringKey paidRedirectRemove = StringKey.of("PaidRedirectRemove");
	public static final StringKey paidRedirectLaunch = StringKey.of("PaidRedirectLaunch");
	/**
	 * Keys for the error text and the short display formats for memory, grand total and tax.
	 */
	public static final StringKey errorText = StringKey.of("ErrorText");
	public static final StringKey fractionMemoryShortFormat = StringKey.of("FractionMemoryShortFormat");
	public static final StringKey calculatorMemoryShortFormat = StringKey.of("CalculatorMemoryShortFormat");
	public static final StringKey grandTotalWithoutValueShortFormat = StringKey.of("GrandTotalWithoutValueShortFormat");
	public static final StringKey grandTotalWithValueShortFormat = StringKey.of("GrandTotalWithValueShortFormat");
	public static final StringKey taxFormat = StringKey.of("TaxFormat");
	/**
	 * Messages for mixing fractions and decimal points in one entry.
	 */
	public static final StringKey fractionsCannotBeUsedInDecimals = StringKey.of("FractionsCannotBeUsedInDecimals");
	public static final StringKey decimalPointCannotBeUsedInFractions = StringKey.of("DecimalPointCannotBeUsedInFractions");
}
