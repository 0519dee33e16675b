package android.app

/** The answer to a new adjustment request (its number, reason and status). */
typealias DocumentTopicResult = CreateAdjustmentResponse

/** The request number (requestNo). */
val CreateAdjustmentResponse.a: String get() = requestNo
