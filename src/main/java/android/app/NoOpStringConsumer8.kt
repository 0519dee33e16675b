/*
 * Shared function that accepts a string and ignores it; LoanContractObserver uses it as its alert
 * callback.
 */
package android.app

object NoOpStringConsumer8 : Function1<String, Unit> {
    override fun invoke(value: String) {
    }
}
