package android.app;

/**
 * Generic interface for objects that hand out a ReactiveSource of T.
 */
public interface SourceProvider<T> {
    ReactiveSource<T> getSource();
}
