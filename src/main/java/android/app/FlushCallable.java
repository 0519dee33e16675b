/*
 * Writes a session's pending key-value changes to its store when the map is marked dirty, and
 * clears the mark under the map's lock.
 */
package android.app;

import java.util.Map;
import java.util.concurrent.Callable;

public final class FlushCallable implements Callable {
    public final SessionMetadata.KeyValueMap keysMap;

    public FlushCallable(SessionMetadata.KeyValueMap keysMap) {
        this.keysMap = keysMap;
    }

    @Override
    public final Object call() {
        Map<String, String> map;
        SessionMetadata.KeyValueMap keysMap = this.keysMap;
        keysMap.pendingWrite.set(null);
        synchronized (keysMap) {
            if (keysMap.entries.isMarked()) {
                map = keysMap.entries.getReference().toMap();
                // Keeps the same map but clears the mark, so a later flush skips the write until
                // the map is marked again.
                keysMap.entries.set(keysMap.entries.getReference(), false);
            } else {
                map = null;
            }
        }
        // The store write runs after the lock is released.
        if (map != null) {
            SessionMetadata metadata = keysMap.outer;
            metadata.store.write(metadata.sessionId, map, keysMap.internal);
            return null;
        }
        return null;
    }
}
