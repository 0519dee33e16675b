/*
 * Wraps an app component, forwarding start and stop lifecycle calls to its lifecycle delegate and
 * exposing its repositories, clients and database through getters.
 */
package android.app;

public class DelegatingAppComponent extends ComponentBase implements LifecycleAware {
    public DelegatingAppComponent(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void onStart() {
        // Start and stop are forwarded, not handled here, so their order and effects are those of
        // the delegate.
        component.lifecycleDelegate().start();
    }

    @Override
    public void onStop() {
        component.lifecycleDelegate().stop();
    }

    public AuthRepository getAuthRepository() {
        return component.authRepository();
    }

    public TransportScheduler getSettingsStore() {
        return component.settingsStore();
    }

    public NetworkClient getNetworkClient() {
        return component.networkClient();
    }

    public ScreenTracker getCacheManager() {
        return component.cacheManager();
    }

    public TokenProvider getTokenProvider() {
        return component.tokenProvider();
    }

    public Database getDatabase() {
        AppComponent appComponent = this.component;
        // Unlike the other getters, this reads the database field directly and passes it to
        // ensureInitialized first, so callers get it only after that call has run.
        AppComponent.ensureInitialized(appComponent.database);
        return appComponent.database;
    }

    public DelayedTaskDispatcher getImageLoader() {
        return component.imageLoader();
    }
}
