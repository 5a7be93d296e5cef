/*
 * Opens table storage identified by a string key.
 */
package app.calculator3;

import data.cache.TableProviderOwner;

public interface StorageOpener {
    TableProviderOwner openStorage(String storageKey);
}
