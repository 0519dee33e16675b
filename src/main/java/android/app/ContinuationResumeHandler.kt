/*
 * Handler bound to one continuation whose invoke forwards its cause to r, so both entry points run
 * the same path.
 */
package android.app

class ContinuationResumeHandler(
    @JvmField val continuation: pu5<*>
) : pw5() {
    override fun invoke(cause: Throwable?) {
        r(cause)
    }

    override fun r(cause: Throwable?) {
        val continuation = this.continuation
        val cancellationCause = continuation.r(s())
        // d and then p run when v() is false, or when n on g returns false for the computed cause.
        if (!continuation.v() || !(continuation.g as ez5).n(cancellationCause)) {
            continuation.d(cancellationCause)
            continuation.p()
        }
    }
}
