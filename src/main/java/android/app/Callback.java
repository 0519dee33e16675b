/*
 * Two-outcome listener: onSuccess when work completes, onError with the failure's exception.
 */
package android.app;

public interface Callback {
    void onSuccess();

    void onError(Exception e);
}
