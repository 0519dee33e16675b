/*
 * Declares a suspending step that checks, transforms and finishes with an input.
 */
package android.app

interface SuspendableStep<Input> {
    suspend fun check(input: Input): Boolean
    suspend fun finish()
    suspend fun transform(input: Input): Input
}
