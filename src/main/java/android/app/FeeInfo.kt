package android.app

/** The request that SaveDisbursementRequestParam carries under its other name. */
typealias FeeInfo = SaveDisbursementRequestInfo
