/*
 * Entry point that forwards non-fatal exceptions and user ids to the crash-reporting core. Both
 * kinds of work are handed to the core's background worker instead of being written on the calling
 * thread.
 */
package android.app;

import java.util.Objects;

public class CrashlyticsWrapper {
    public final CacheOwner crashlyticsCore;

    public CrashlyticsWrapper(CacheOwner cacheOwner) {
        this.crashlyticsCore = cacheOwner;
    }

    /**
     * Looks the wrapper up in the app's component registry. It fails fast if the app was deleted
     * or the component is absent.
     */
    public static CrashlyticsWrapper getInstance() {
        FirebaseAppInfo app = FirebaseAppInfo.getInstance();
        app.checkNotDeleted();
        CrashlyticsWrapper crashlyticsWrapper = app.components.get(CrashlyticsWrapper.class);
        Objects.requireNonNull(crashlyticsWrapper, "FirebaseCrashlytics component is not present.");
        return crashlyticsWrapper;
    }

    public void recordException(Throwable throwable) {
        // A null throwable is ignored silently.
        if (throwable != null) {
            CacheStore controller = this.crashlyticsCore.controller;
            Thread currentThread = Thread.currentThread();
            Objects.requireNonNull(controller);
            // Time and thread are taken here on the caller's thread, before the work is queued.
            long currentTimeMillis = System.currentTimeMillis();
            BackgroundWorker worker = controller.backgroundWorker;
            worker.submit(new WorkerTask(worker, new CrashWriteTask(controller, currentTimeMillis, throwable, currentThread)));
        }
    }

    public void setUserId(String userId) {
        UserMetadataStore userMetadata = this.crashlyticsCore.controller.userMetadata;
        Objects.requireNonNull(userMetadata);
        // The id is limited to a length of 1024 before it is compared or stored.
        String sanitized = AttributeSanitizer.sanitizeString(userId, 1024);
        // Locking on the holder makes the compare and the set atomic against concurrent setUserId
        // calls.
        synchronized (userMetadata.userId) {
            String reference = userMetadata.userId.getReference();
            // The null-aware comparison treats null and a string as different. When the id is
            // unchanged, it returns before any persist task is queued.
            if ((sanitized == null && reference != null) || (sanitized != null && !sanitized.equals(reference))) {
                userMetadata.userId.set(sanitized, true);
            } else {
                return;
            }
        }
        // Persisting happens outside the lock, on the metadata's own background worker.
        userMetadata.backgroundWorker.submit(new UserIdPersistTask(userMetadata));
    }
}
