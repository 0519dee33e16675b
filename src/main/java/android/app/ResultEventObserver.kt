package android.app

/**
 * The disbursement as step 1 reloads it; the completion screen reads it from the view model's
 * resultEvent, so nothing more is done when it arrives.
 */
object ResultEventObserver : androidx.lifecycle.Observer<Resource<DisbursementInfoResponse>> {
    override fun onChanged(value: Resource<DisbursementInfoResponse>) {}
}
