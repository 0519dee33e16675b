/*
 * Deferred handler that, once a provider is available, stores the provider's value as a
 * KeyValueStore in the holder's result.
 */
package android.app;

public final class ResultListener implements Deferred.DeferredHandler {
    public final ResultHolder holder;

    public ResultListener(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(InstanceProvider provider) {
        holder.result.set((KeyValueStore) provider.get());
    }
}
