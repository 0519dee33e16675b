/*
 * Reports two flags about a cached file: whether it is cached and whether it is valid.
 */
package android.app;

public interface FileCacheStatus {
    boolean isCached();
    boolean isValid();
}
