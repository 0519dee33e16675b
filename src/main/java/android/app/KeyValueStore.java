package android.app;

/**
 * Key-value storage.
 */
public interface KeyValueStore {
    /**
     * Returns the stored entry for a key.
     *
     * @param key Key to find a value for
     */
    StoredValue getEntry(String key);

    /**
     * Returns whether key exists in the storage.
     *
     * @param key Key to check
     */
    boolean contains(String key);

    /**
     * Stores a key-value pair.
     *
     * @param key   Key.
     * @param value Value.
     */
    void put(String key, String value, long expiredAt, WriteOptions hints);

    /**
     * @return whether the storage is ready
     */
    boolean isReady();
}
