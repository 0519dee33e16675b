/*
 * Catches a lifecycle callback up to its owner's current lifecycleState by replaying the events it
 * missed, in order.
 */
package android.app;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Objects;

public final class LifecycleStateRunnable implements Runnable {
    public final LifecycleHost owner;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleStateRunnable(LifecycleHost owner, LifecycleCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        // The checks are cumulative: state 3 gives onCreate, onStart and onResume in that order,
        // and state 4 adds onStop; state 0 calls nothing.
        if (this.owner.lifecycleState > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            Bundle bundle = this.owner.savedState;
            // The callback's saved state is the nested bundle stored under key, or null when the
            // owner has no saved state.
            lifecycleCallback.onCreate(bundle != null ? bundle.getBundle(this.key) : null);
        }
        if (this.owner.lifecycleState >= 2) {
            this.callback.onStart();
        }
        if (this.owner.lifecycleState >= 3) {
            this.callback.onResume();
        }
        if (this.owner.lifecycleState >= 4) {
            this.callback.onStop();
        }
        if (this.owner.lifecycleState >= 5) {
            Objects.requireNonNull(this.callback);
        }
    }
}
