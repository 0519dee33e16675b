package com.valdenia.dsl.presentation.changepin

import android.app.tu4
import android.app.PinCreateBaseFragment
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.presentation.changepin.viewmodel.ChangePinViewModel
import th.or.studentloan.app.R

/**
 * ChangePinCreatePinFragment - User enters the new PIN.
 * Uses PinCreateBaseFragment for UI and ChangePinViewModel for state management.
 */
class ChangePinCreatePinFragment : PinCreateBaseFragment() {

    /**
     * Activity-scoped, so the confirm screen reads the newPin stored here.
     */
    private val viewModel by activityViewModels<ChangePinViewModel>()

    override fun setupViews(view: View) {
        // Screen configuration
        binding.tvTitle.setText(R.string.change_pin_new)
        binding.tvDescription.setText(R.string.change_pin_description)

        // Auto-show keyboard
        binding.pinView.showKeyboard()
    }

    override fun onPinEntered(pin: String) {
        // newPin is stored and navigation happens only when submitPin invokes this callback.
        tu4.z0(this, pin) { enteredPin ->
            viewModel.newPin = enteredPin
            navigate(R.id.nextToConfirmPin)
        }
    }

    /**
     * Closes the change PIN flow
     */
    override fun onCloseAction() {
        // Closing from this screen finishes the whole activity.
        finishActivity()
    }

    override fun initViews() {}
}
