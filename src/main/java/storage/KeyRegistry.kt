package storage

/**
 * Every stored key registered so far, with its value.
 */
object KeyRegistry {
    @JvmField
    val knownKeys = HashMap<String, Any?>()
}
