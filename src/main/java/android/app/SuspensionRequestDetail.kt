package android.app

/** A suspension request as its detail renders it. */
typealias SuspensionRequestDetail = SuspensionInfo
