/*
 * Watches the PIN field. After each edit it sets the indicator to the text length, and at exactly
 * six characters it starts PIN verification.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher

class PinTextWatcher(val view: FragmentPinBinding, val fragment: PinDialogFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val str = s.toString()
        BindingUtil.updatePinIndicator(view, str.length)
        // Verify once all six digits are entered
        if (str.length == 6) {
            // Each edit that lands on length six sends a new request, so deleting one digit and
            // typing another verifies again.
            val viewModel = fragment.verifyPinViewModel.value
            viewModel.verifyPinUseCase.execute(
                VerifyPinParam(str, OtpPurpose.ONE_TIME.name),
                VerifyPinCallback(viewModel)
            )
        }
    }
}
