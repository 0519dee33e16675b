/*
 * Map entry that forwards its key to a wrapped entry whose value holds a lazily kept message.
 * setValue accepts only LiteMessage values: it installs the new message in the holder and returns
 * the previous one.
 */
package android.app;

import java.util.Map;

public final class LazyEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyMessageValue> entry;

    public LazyEntry(Map.Entry entry, LazyEntryAccess access) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        if (entry.getValue() != null) {
            int state = LazyMessageValue.state;
            // Reading a present lazy value is not supported here
            throw new NoSuchMethodError();
        }
        return null;
    }

    @Override
    public final Object setValue(Object value) {
        // Any value that is not a LiteMessage is rejected before the holder is touched, so a
        // failed call leaves the entry unchanged.
        if (!(value instanceof LiteMessage)) {
            throw new IllegalArgumentException(
                    "LazyField now only used for MessageSet, "
                            + "and the value of MessageSet must be an instance of"
                            + " MessageLite");
        }

        LazyMessageHolder lazyValue = entry.getValue();
        LiteMessage message = (LiteMessage) value;
        LiteMessage previous = lazyValue.value;
        // Clearing the memoized bytes means the old message's encoding is not kept alongside the
        // new value.
        lazyValue.memoizedBytes = null;
        lazyValue.value = message;
        return previous;
    }

}
