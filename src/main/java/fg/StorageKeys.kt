package fg

import of.ColorBase

object StorageKeys {
    // A value is stored under its name.
    @JvmStatic
    fun toKey(value: ColorBase): String = value.name
}
