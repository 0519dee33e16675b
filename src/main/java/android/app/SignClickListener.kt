package android.app

/** A waiting disbursement's click on the sign-disbursement landing: it opens step 1 for that disbursement. */
typealias SignClickListener = SignDisbursementContentAction
