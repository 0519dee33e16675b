/*
 * Failed variant of SealedResult, carrying the Throwable that caused it.
 */
package android.app

class ErrorResult<T>(val readException: Throwable) : SealedResult<T>()
