/*
 * Resolves app info, a Context and an event subscriber from the registry, then returns one
 * process-wide DataCollectionSingleton, creating it on first use. Creation uses double-checked
 * locking on the singleton class, so concurrent callers share one instance. When data collection
 * is enabled on the app, the handler is subscribed and the default-enabled flag is put into the
 * Bundle handed to the measurement client.
 */
package android.app;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

public final class DataCollectionComponent implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new DataCollectionComponent();

    @Override
    public final Object createComponent(DependencyRegistry registry) {
        FirebaseAppInfo app = registry.getInstance(FirebaseAppInfo.class);
        Context context = registry.getInstance(Context.class);
        DeferredRegistrar subscriber = registry.getInstance(DeferredRegistrar.class);
        Objects.requireNonNull(app, "null reference");
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(subscriber, "null reference");
        // Checked before the lazy creation so that a missing application context fails here rather
        // than later inside the client.
        Objects.requireNonNull(context.getApplicationContext(), "null reference");
        if (DataCollectionSingleton.instance == null) {
            synchronized (DataCollectionSingleton.class) {
                // The second null check, made inside the lock, stops two threads that both saw
                // null from each building an instance.
                if (DataCollectionSingleton.instance == null) {
                    final Bundle bundle = new Bundle(1);
                    // When collection is disabled, the Bundle stays empty and no listener is
                    // registered.
                    if (app.isDataCollectionEnabled()) {
                        subscriber.subscribe(
                                DataCollectionEventListener.class,
                                Runnable::run,
                                DataCollectionHandler.instance);
                        bundle.putBoolean(
                                "dataCollectionDefaultEnabled", app.isDefaultEnabled());
                    }
                    DataCollectionSingleton.instance =
                            new DataCollectionSingleton(
                                    MeasurementClient.getInstance(context, null, null, null, bundle).sdk);
                }
            }
        }
        return DataCollectionSingleton.instance;
    }
}
