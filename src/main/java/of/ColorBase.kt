package of

/**
 * A stored value's name; StorageKeys.toKey turns it into the key it is stored under.
 */
open class ColorBase(val name: String)
