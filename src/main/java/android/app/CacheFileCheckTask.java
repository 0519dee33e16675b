package android.app;

import java.util.concurrent.Callable;

public class CacheFileCheckTask implements Callable {

    public final CacheOwner owner;

    public CacheFileCheckTask(CacheOwner owner) {
        this.owner = owner;
    }

    // An existing marker file counts as a hit and is removed; otherwise the current key is checked.
    @Override
    public Object call() throws Exception {
        boolean isValid;
        CacheStore cacheStore = owner.store;

        // The marker is consumed on a hit, so the next call checks the current key instead.
        if (!cacheStore.marker.getFile().exists()) {
            String cachedData = cacheStore.getCurrentKey();
            // A null key counts as invalid without consulting the key checker.
            isValid = cachedData != null && cacheStore.keyChecker.hasData(cachedData);
        } else {
            isValid = true;
            cacheStore.marker.getFile().delete();
        }
        return isValid;
    }
}
