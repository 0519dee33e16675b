/*
 * Runs the change-password form: each of the three password fields has a text watcher that checks
 * whitespace, updates the strength and confirmation flags and then recomputes whether Next is
 * enabled. The new-password watcher also draws the strength bar and labels and re-checks the
 * confirmation, because editing the new password can create or break a match. Clicking Next passes
 * the current password and p33.ONE_TIME's name to verifyPasswordUseCase, with fk3 wrapping the
 * view model as the second argument. j1 observes changePasswordResult through qj3.
 */
package com.valdenia.dsl.presentation.changepassword

import android.app.bk3
import android.app.fk3
import android.app.p33
import android.app.qj3
import android.app.x6
import android.app.yv2
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import com.valdenia.dsl.core.extension.PasswordScore
import com.valdenia.dsl.core.extension.getPasswordScore
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.validateWhiteSpace
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.presentation.changepassword.viewmodel.ChangePasswordViewModel
import th.or.studentloan.app.R
import android.app.FragmentChangePasswordBinding

class ChangePasswordFragment : bk3(R.layout.fragment_change_password) {

    /**
     * activityViewModels scopes this view model to the host activity, so other fragments in that
     * activity get the same instance.
     */
    val viewModel: ChangePasswordViewModel by activityViewModels()

    /**
     * Assigned in m1; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChangePasswordBinding
    /**
     * True only when the latest new-password score is MIDDLE or HARD.
     */
    private var passwordStrong = false
    /**
     * Starts false, so Next stays disabled until validateConfirmPassword first runs.
     */
    private var confirmMatches = false

    override fun j1() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.changePasswordResult.observe(viewLifecycleOwner, qj3(this))
    }

    override fun m1() {
        // Bind before attaching the watchers below, since they all read binding.
        binding = FragmentChangePasswordBinding.bind(requireView())

        binding.etCurrentPassword.addTextChangedListener(CurrentPasswordWatcher())
        binding.etNewPassword.addTextChangedListener(NewPasswordWatcher())
        binding.etConfirmNewPassword.addTextChangedListener(ConfirmPasswordWatcher())

        binding.btnNext
            .withClick { clicked() }
            .also { R0().c(it) }
    }

    override fun onPause() {
        super.onPause()
        binding.etConfirmNewPassword.hideKeyboard()
    }

    fun clicked() {
        viewModel.apply {
            // Does not check the button state itself; it relies on Next being disabled until
            // updateNextButtonState passes.
            verifyPasswordUseCase.execute(
                yv2(binding.etCurrentPassword.toText(), p33.ONE_TIME.name),
                fk3(viewModel))
        }
    }

    inner class CurrentPasswordWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding.etCurrentPassword.validateWhiteSpace()
            // Every watcher ends here, so the button reflects the newest text in all three fields.
            updateNextButtonState()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    inner class NewPasswordWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val newPassword = s.toString()

            binding.etNewPassword.validateWhiteSpace()

            // Empty text maps to DEFAULT without calling getPasswordScore, and any score other
            // than SIMPLE, MIDDLE or HARD also falls back to DEFAULT.
            val score = when {
                newPassword.isEmpty() -> PasswordScore.DEFAULT
                else -> when (newPassword.getPasswordScore()) {
                    PasswordScore.SIMPLE -> PasswordScore.SIMPLE
                    PasswordScore.MIDDLE -> PasswordScore.MIDDLE
                    PasswordScore.HARD -> PasswordScore.HARD
                    else -> PasswordScore.DEFAULT
                }
            }

            // The same color tints both the progress bar and the score label.
            val colorStateList = x6.c(requireContext(), score.color)
            binding.pbPassword.progress = score.progress
            binding.pbPassword.progressTintList = colorStateList

            if (score.isShowRemark) {
                binding.tvRemark.toVisible()
            } else {
                binding.tvRemark.toGone()
            }

            if (score.isShowPasswordScore) {
                binding.tvPasswordScore.toVisible()
                // A null message leaves the label with null text.
                binding.tvPasswordScore.text = score.message?.let { getString(it) }
                binding.tvPasswordScore.setTextColor(colorStateList)
            } else {
                binding.tvPasswordScore.toGone()
            }

            // SIMPLE or DEFAULT keeps Next disabled whatever the other fields hold.
            passwordStrong = score == PasswordScore.MIDDLE || score == PasswordScore.HARD
            val confirmValue = binding.etConfirmNewPassword.toText()
            // If the confirmation held "abcdefgh" and the new password becomes "abcdefghi", this
            // now shows the mismatch and clears confirmMatches.
            validateConfirmPassword(confirmValue)
            updateNextButtonState()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    inner class ConfirmPasswordWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding.etConfirmNewPassword.validateWhiteSpace()
            validateConfirmPassword(binding.etConfirmNewPassword.toText())
            updateNextButtonState()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    // An empty confirmation is not shown as a mismatch.
    fun validateConfirmPassword(value: String) {
        // An empty confirmation sets confirmMatches to true, but the 8-character check in
        // updateNextButtonState still keeps Next disabled.
        if (value.isEmpty() || binding.etNewPassword.toText() == value) {
            binding.layoutErrorConfirmPassword.toGone()
            binding.etConfirmNewPassword.setBackgroundResource(R.drawable.selector_stroke)
            confirmMatches = true
        } else {
            binding.layoutErrorConfirmPassword.toVisible()
            binding.etConfirmNewPassword.setBackgroundResource(R.drawable.stroke_error)
            confirmMatches = false
        }
    }

    // Next needs at least 8 characters in every field, a strong enough new password and a matching confirmation.
    private fun updateNextButtonState() {
        // For example, 8-character current and new passwords scored MIDDLE with an equal
        // confirmation enable Next, while a 7-character current password disables it.
        binding.btnNext.isEnabled =
            binding.etCurrentPassword.toText().length >= 8 &&
            binding.etNewPassword.toText().length >= 8 &&
            binding.etConfirmNewPassword.toText().length >= 8 &&
            passwordStrong &&
            confirmMatches
    }
}
