/*
 * Dismisses the host bottom sheet whenever a string arrives, ignoring its value.
 */
package android.app

class RegistrationStepTextAction(val host: CounterServiceBottomSheet) : (String) -> Unit {
    override fun invoke(it: String) {
        host.dismiss()
    }
}
