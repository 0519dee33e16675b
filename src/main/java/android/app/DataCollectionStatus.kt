/*
 * Holds collection states, and crashlytics defaults to the performance value, so passing one
 * argument sets both.
 */
package android.app

data class DataCollectionStatus(
    val performance: CollectionState = CollectionState.COLLECTION_SDK_NOT_INSTALLED,
    val crashlytics: CollectionState = performance,
    val sessionSamplingRate: Double = 1.0
)
