package android.app

/** The suspension detail's load (loading, the request or the error), the first commit's observer under the name the detail screen calls. */
typealias SuspensionInfoCallback = SuspensionDetailObserver2
