/*
 * Receives per-id results with a failure reason and message, then a finish call.
 */
package android.app;

public interface ProductSearchCallback {

    ResultCache getResultCache();

    void onResult(long id, DeliveryFailure.FailureReason reason, String message);

    void onFinished();
}
