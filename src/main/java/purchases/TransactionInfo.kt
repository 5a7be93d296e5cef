package purchases

/** What the store says about buying a product: its price (formatted, in micros and currency) and free trial. */
data class TransactionInfo(
    val sku: String,
    val formattedPrice: String,
    val price: Long,
    val priceCurrencyCode: String,
    val freeTrialDays: Int,
)
