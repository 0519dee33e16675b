/*
 * Callable that, when run, passes its key and Boolean.FALSE to CacheStore.update for the owning
 * store, then yields null.
 */
package android.app;

import java.util.concurrent.Callable;

public class CallableTask implements Callable {

    public final CacheStore owner;
    public final String key;

    public CallableTask(CacheStore owner, final String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object call() throws Exception {
        CacheStore.update(owner, key, Boolean.FALSE);
        return null;
    }
}
