/*
 * Base screen for PIN entry: loadData binds the layout, reports every text change through
 * onPinChanged, wires the close icon and tap-to-focus, then focuses the field and calls
 * onPinViewReady. Subclasses pass a PIN to verifyPin, which hands it straight to onNext unless
 * isPinSensitive flags it; in that case a warning dialog appears whose cancel goes to
 * PinViewKeyboardCallback and whose ok goes to PinRetryAction. onPause hides the keyboard.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.isPinSensitive
import com.valdenia.dsl.core.extension.showKeyboard
import th.or.studentloan.app.R

abstract class PinEntryFragment : BaseFragment(R.layout.fragment_pin) {

    /**
     * Assigned in loadData; onPause reads it, so loadData must have run before the fragment
     * pauses.
     */
    lateinit var binding: FragmentPinBinding

    override fun loadData() {
        binding = FragmentPinBinding.bind(requireView())
        with(binding) {
            pinView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    // The length goes out before the text: typing a fourth character calls
                    // updatePinLength(4), then onPinChanged with all four characters.
                    updatePinLength(text.length)
                    onPinChanged(text)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })
            // Tapping the surrounding layout puts focus back on the field and reopens the
            // keyboard.
            layoutPin.setOnClickListener(FocusKeyboardClickListener(this))
            ivClose.setOnClickListener { onCloseClicked() }

            pinView.requestFocus()
            onPinViewReady(requireView())
        }
    }

    abstract fun onPinChanged(pin: String)

    abstract fun onPinViewReady(view: View)

    abstract fun onCloseClicked()

    override fun onPause() {
        super.onPause()
        binding.pinView.hideKeyboard()
    }

    class FocusKeyboardClickListener(private val binding: FragmentPinBinding) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            binding.pinView.requestFocus()
            binding.pinView.showKeyboard()
        }
    }

    fun verifyPin(pin: String, onNext: ((String) -> Unit)) {
        // A flagged PIN is not dropped: the dialog's ok action still receives onNext and the PIN.
        if (pin.isPinSensitive()) {
            AlertDialogComponent.Builder(requireContext()).apply {
                setTitle(getString(R.string.error_pin_title))
                setDescription(getString(R.string.error_pin))
                setCancelAction(PinViewKeyboardCallback(this@PinEntryFragment))
                setOkAction(PinRetryAction(onNext, pin))
                setOkButtonText(getString(R.string.error_pin_btn))
            }.build().show()
        } else {
            onNext(pin)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
