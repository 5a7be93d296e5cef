package remoteconfig;

/** Brings the store-related remote settings up to date before a store page is opened. */
public interface StoreAction {

    void refresh();
}
