/*
 * Runnable that clears and unfocuses the PIN input, then verifies the PIN with the callback
 * wrapped; any exception is printed instead of propagating.
 */
package android.app

class PinValidationTask(
    private val fragment: PinEntryFragment,
    private val pin: String,
    private val callback: (String) -> Unit
) : Runnable {
    override fun run() {
        try {
            // Clear fields
            fragment.binding.pinInput.setText("")
            fragment.binding.pinInput.clearFocus()

            // Validate PIN
            fragment.verifyPin(pin, CallbackWrapper(callback))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
