/*
 * Ignores the throwable, null or not, and calls target.retry with the stored v.
 */
package android.app

class ErrorRetryAction(val target: RetryTarget, val v: Any?) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        target.retry(v)
    }
}
