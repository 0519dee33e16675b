/*
 * The SealedResult variant for a failed outcome; it keeps the throwable that ended the work.
 */
package android.app

class FailureResult<T>(val finalException: Throwable) : SealedResult<T>()
