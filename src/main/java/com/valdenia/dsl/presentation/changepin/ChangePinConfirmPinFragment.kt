package com.valdenia.dsl.presentation.changepin

import android.app.PinCreateBaseFragment
import android.app.tu4
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.presentation.changepin.viewmodel.ChangePinViewModel
import th.or.studentloan.app.R

/**
 * ChangePinConfirmPinFragment - Confirms the new PIN before proceeding.
 * Uses PinBaseFragment for UI and ChangePinViewModel for state management.
 */
class ChangePinConfirmPinFragment : PinCreateBaseFragment() {

    /**
     * Shares the activity-scoped ViewModel, so newPin stored by the create screen is visible here.
     */
    private val viewModel by activityViewModels<ChangePinViewModel>()

    override fun setupViews(view: View) {
        // Screen configuration
        binding.imgBack.setImageResource(R.drawable.ic_back)
        binding.tvTitle.setText(R.string.change_pin_confirm)
        binding.tvDescription.setText(R.string.change_pin_description)

        // Auto-show keyboard
        binding.pinView.showKeyboard()
    }

    override fun onPinEntered(pin: String) {
        // Wait until all 6 digits are entered
        if (pin.length != 6) return
        // The keyboard is hidden only once a full 6-digit PIN has been entered.
        binding.pinView.hideKeyboard()

        // An exact string match is required. On mismatch the user stays on this screen.
        if (pin == viewModel.newPin) {
            navigate(R.id.nextToSelectChannel)
        } else {
            // PINs don't match
            tu4.s(this)
        }
    }

    override fun onCloseAction() {
        // Closing here steps back one screen, while the create screen's close ends the whole
        // activity.
        goBack()
    }

    override fun initViews() {}
}
