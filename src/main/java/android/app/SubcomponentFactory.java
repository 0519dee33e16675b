package android.app;

/**
 * Builds a component result from a change-password observable.
 */
public interface SubcomponentFactory {
    ComponentResult createComponent(ChangePasswordObservable observable);
}
