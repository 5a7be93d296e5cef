package storage

import fg.StorageKeys
import kotlin.jvm.internal.Lambda
import of.ColorBase
import adbase.InHouseConfiguration

class ContainsKeyPredicate(val key: ColorBase) : Lambda<Boolean>(1), (InHouseConfiguration) -> Boolean {
    // The argument is not consulted; only the captured key is looked up in the shared map.
    override fun invoke(configuration: InHouseConfiguration): Boolean {
        // The lookup uses the key converted by StorageKeys.toKey, not the raw ColorBase.
        return KeyRegistry.knownKeys.containsKey(StorageKeys.toKey(key))
    }
}
