package android.app

/**
 * Job that is completed with a value or an exception, attached to an optional parent.
 */
public class CancellableContinuation(parent: ParentJob?) : CancellableContinuationBase(true) ,
    CancellableContinuationHandler {
    init {
        initParent(parent)
    }

    override fun completesOnCancel(): Boolean = true

    /**
     * Errors are wrapped in CompletedWithError, so they complete the job apart from plain result
     * values.
     */
    override fun handleError(errorHandler: Throwable): Boolean = makeCompleting(CompletedWithError(errorHandler))

    override fun handleResult(result: Any?): Boolean = makeCompleting(result)
}
