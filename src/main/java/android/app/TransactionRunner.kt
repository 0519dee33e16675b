/*
 * Applies a suspending block that maps a T to a T and returns its result.
 */
package android.app

interface TransactionRunner<T> {
    suspend fun runTransaction(block: suspend (T) -> T): T
}
