/*
 * Form screen for editing a user's telephone, email and delivery-address choice, using a view
 * model shared with the hosting activity. loadData binds the views, prefills them from userProfile
 * and sets the delivery section's visibility by role. It then attaches text watchers, a debounced
 * Next action and the address click listener. validateInputs alone decides whether Next is
 * enabled. binding is lateinit, so loadData must assign it before validateInputs or onPause use
 * it.
 */
package com.valdenia.dsl.presentation.edituserinfo

import android.app.ConfirmEmailTextWatcher
import android.app.ContactInfoTextWatcher
import android.app.ContactVerifyAction
import android.app.EditContactInfoClickListener
import android.app.EditContactInfoObserver
import android.app.FragmentEditContactInfoBinding
import android.app.HiltFragment
import android.app.RegionPolicy
import android.app.TelNoTextWatcher
import android.text.InputType
import androidx.fragment.app.viewModels
import com.jakewharton.rxbinding3.view.clicks
import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.core.extension.isTelNo
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toDisplayMobileNo
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toTelNo
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel
import th.or.studentloan.app.R
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class EditContactInfoFragment : HiltFragment(R.layout.fragment_edit_contact_info) {

    lateinit var binding: FragmentEditContactInfoBinding
    /**
     * Owned by the activity, so every fragment of that activity that asks this way gets the same
     * instance and contact state.
     */
    val viewModel: EditUserInfoViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    var isEdited = false
    /**
     * Label of the chosen delivery address; while it still equals this initial placeholder,
     * validateInputs keeps Next disabled.
     */
    var selectedDeliveryAs = "ไม่มี"

    override fun onPause() {
        super.onPause()
        binding.edtConfirmEmail.hideKeyboard()
    }

    override fun setupViews() {
        // Observed with the view's lifecycle, so the observer detaches when the view is destroyed
        // even though the view model lives on.
        viewModel.contactInfoState.observe(viewLifecycleOwner, EditContactInfoObserver(this))
    }

    override fun loadData() {
        binding = FragmentEditContactInfoBinding.bind(requireView())

        binding.edtTelNo.editText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.edtTelNo.editText.toTelNo()
        binding.edtConfirmEmail.toDisable()
        binding.buttonNext.toDisable()

        // Populate form with current data
        binding.edtTelNo.editText.setText(userProfile?.contact?.telNo ?: "")
        binding.edtEmail.editText.setText(userProfile?.contact?.email ?: "")
        binding.edtConfirmEmail.editText.setText(userProfile?.contact?.email ?: "")


        val mobile = userProfile?.contact?.mobileNoDisplay?.toDisplayMobileNo()

        binding.edtMobileNo.setText(mobile ?: "")

        val deliveryAs = userProfile?.addresses?.deliveryAs

        // A "NONE" code leaves the label and selectedDeliveryAs at their defaults, so the form
        // stays invalid until an address is picked; a null code passes this check, shows "-" and
        // counts as a selection.
        if (deliveryAs != "NONE") {
            // A name that is not a RegionPolicy constant shows "-" as well.
            val address = deliveryAs?.let { code -> RegionPolicy.values().firstOrNull { it.name == code }?.message }
                ?.takeIf { it.isNotEmpty() } ?: "-"
            binding.layoutSelectDeliveryAddress.setText(address)
            selectedDeliveryAs = address
        }

        // Run once here so that Next and the error texts reflect the prefilled values before any
        // edit.
        validateInputs()

        val roleId = viewModel.getRoleUseCase.execute(Unit).roleId
        when (roleId) {
            "BORROWER", "GUARANTOR" -> {
                binding.layoutEditDeliveryAs.toVisible()
            }

            "GENERAL", "REPRESENTATIVE" -> {
                binding.layoutEditDeliveryAs.toGone()
            }
        }


        // Watchers are attached only after the setText calls above, so the prefill does not fire
        // them.
        binding.edtTelNo.editText.addTextChangedListener(TelNoTextWatcher(this))
        binding.edtEmail.setupEmailInput()
        binding.edtEmail.editText.addTextChangedListener(ContactInfoTextWatcher(this, binding))
        binding.edtConfirmEmail.setupEmailInput()
        binding.edtConfirmEmail.editText.addTextChangedListener(ConfirmEmailTextWatcher(this))

        // Setup button click
        binding.buttonNext.clicks()
            .debounce(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContactVerifyAction(binding, this), { it.printStackTrace() })
            .also { compositeDisposable.add(it) }

        // Setup delivery address selection
        binding.layoutSelectDeliveryAddress.setOnClickListener(EditContactInfoClickListener(this))
    }

    /**
     * Recomputes validity from scratch: Next is enabled only when both emails pass isEmailValid
     * and match, the delivery label is not the placeholder, and the phone passes isTelNo.
     */
    fun validateInputs() {
        var isFormValid = false

        // Validate email
        if (binding.edtEmail.isEmailValid) {
            // Validate confirm email
            if (binding.edtConfirmEmail.isEmailValid) {
                if (binding.edtEmail.editText.toText() == binding.edtConfirmEmail.editText.toText()) {
                    binding.edtConfirmEmail.showError(null)
                    isFormValid = true
                } else {
                    binding.edtConfirmEmail.showError(getString(R.string.edit_contact_info_email_confirm_error))
                }
            }
        }

        // Additional validation: check if either email or mobile is provided
        val mobileNo = binding.edtMobileNo.toText()
        // With no mobile number shown, an empty email forces the form invalid and flags the email
        // field, while a valid email clears that field's error.
        if (mobileNo.isEmpty()) {
            if (binding.edtEmail.editText.toText().isEmpty()) {
                binding.edtEmail.showError(getString(R.string.edit_contact_info_email_error))
                isFormValid = false
            } else if (binding.edtEmail.isEmailValid) {
                binding.edtEmail.showError(null)
            }
        }

        // Validate delivery address selection
        if (selectedDeliveryAs == "ไม่มี") {
            isFormValid = false
        }

        val isValidTelNo = binding.edtTelNo.editText.toText().isTelNo()
        if (isValidTelNo) {
            binding.edtTelNo.showError("")
        } else {
            binding.edtTelNo.showError(binding.edtTelNo.context?.getString(R.string.loan_submit_error_tel_no))
        }

        // Example: matching valid emails and a chosen address still give false here if the phone
        // fails isTelNo.
        isFormValid = isValidTelNo && isFormValid

        binding.buttonNext.isEnabled = isFormValid
    }

    companion object {
        const val NO_VALUE = 0
    }
}
