/*
 * Shows the loan application's confirmation screen, requires the user to accept a legal statement,
 * and then opens a verification dialog. `bindViews` builds the view binding by hand, applies the
 * unchecked consent state, wires the consent toggle and a debounced Next button, then asks the
 * shared view model to fetch the loan application. `observeViewModels` passes confirmation
 * responses and loan application data to observer objects that receive this fragment.
 * `legalChecked` and `binding` are shared between the click handlers and `updateLegalCheckbox`, so
 * `binding` must be assigned before that method runs.
 */
package com.valdenia.dsl.presentation.loansubmitaddress

import android.app.BindingFragment
import android.app.BorrowerInfoBinding
import android.app.BorrowerOccupationBinding
import android.app.CharacteristicBinding
import android.app.ConfirmAddressObserver
import android.app.ConfirmBinding
import android.app.DeliveryAddressBinding
import android.app.FatherInfoBinding
import android.app.LegalBinding
import android.app.LoadingLayoutBinding
import android.app.LoanSubmitAddressConfirmBinding
import android.app.LoanSubmitAddressConfirmCallback
import android.app.LoanSubmitAddressConfirmStateObserver
import android.app.AndroidSchedulers
import android.app.MotherInfoBinding
import android.app.ParentSpouseBinding
import android.app.VerifyDialog
import android.app.RegisterAddressBinding
import android.app.RepresentativeInfoBinding
import android.app.ResidenceAddressBinding
import android.app.SiblingBinding
import android.app.SpouseBinding
import android.app.StudentEducationBinding
import android.app.ViewClickObservable
import android.app.WorkAddressBinding
import android.app.setHtmlText
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppConfirmViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel

import java.util.concurrent.TimeUnit

import dagger.hilt.android.AndroidEntryPoint
import th.or.studentloan.app.R

/**
 * Marked for Hilt so the view models below can be supplied through `viewModels()` and
 * `activityViewModels()`.
 */
@AndroidEntryPoint
class LoanSubmitAddressConfirmFragment :
    BindingFragment(R.layout.fragment_loan_submit_address_confirm) {

    companion object {
        /**
         * Tag under which the verification dialog is added to the parent fragment manager.
         */
        private const val PIN_DIALOG_TAG = "verify_dialog"
    }

    /**
     * Scoped to this fragment, so it is discarded when the fragment is destroyed.
     */
    val confirmViewModel: LoanAppConfirmViewModel by viewModels()
    /**
     * Scoped to the host activity, so other fragments in the same activity see the same loan
     * application state.
     */
    val loanAppViewModel by activityViewModels<LoanAppViewModel>()

    /**
     * Assigned in `bindViews`; reading it earlier throws `UninitializedPropertyAccessException`,
     * which `updateLegalCheckbox` would hit.
     */
    lateinit var binding: LoanSubmitAddressConfirmBinding

    /**
     * Starts false, so the Next button stays disabled until the consent row is tapped; the value
     * lives only in this field, so a new fragment instance starts unchecked again.
     */
    private var legalChecked = false

    /**
     * Both observers use `viewLifecycleOwner`, so they stop receiving updates when the fragment's
     * view is destroyed.
     */
    override fun observeViewModels() {
        confirmViewModel.responseLiveData.observe(
            viewLifecycleOwner,
            LoanSubmitAddressConfirmStateObserver(this)
        )

        // The loan application that `fetchLoanApp` loads arrives here and is handed to
        // `ConfirmAddressObserver` together with this fragment.
        loanAppViewModel.loanAppLiveData.observe(viewLifecycleOwner, ConfirmAddressObserver(this))

    }

    override fun bindViews() {
        // Must come first, because `updateLegalCheckbox` and everything in the `with` block read
        // `binding`.
        binding = bindLayout(requireView())

        // Applies the initial unchecked look and disables `buttonNext` before any click handler is
        // attached.
        updateLegalCheckbox()

        with(binding) {

            // The legal text is rendered from an HTML string resource.
            this@LoanSubmitAddressConfirmFragment.setHtmlText(legal.tvInfo, R.string.loan_submit_confirm_legal)
            confirm.tvDisclaimer.setText(R.string.loan_submit_address_disclaimer)

            // Debounce emits a click only after 150 ms with no further taps, so a quick double tap
            // opens one dialog, not two; the emission is then moved to the main thread before the
            // dialog is shown.
            ViewClickObservable(buttonNext)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A new dialog is created on each accepted click; its listener wraps this
                    // fragment, so the verification result comes back here.
                    val openPinKey = VerifyDialog().apply {
                        listener = LoanSubmitAddressConfirmCallback(this@LoanSubmitAddressConfirmFragment)
                    }
                    openPinKey.show(
                        parentFragmentManager,
                        PIN_DIALOG_TAG
                    )
                }, { it.printStackTrace() })
                .let { loadingDialog.c(it) }

            // Each tap flips the flag and redraws the row, so the button state always matches
            // `legalChecked`.
            binding.confirm.layoutCheckBoxLegal.setOnClickListener {
                legalChecked = !legalChecked
                updateLegalCheckbox()
            }

            // The fetch result is delivered through `loanAppLiveData` to the observer registered
            // in `observeViewModels`.
            loanAppViewModel.fetchLoanApp(loanAppViewModel.getAppId())

        }

    }

    // Looks up every view of the layout in order; the first missing one is reported by its resource name.
    private fun bindLayout(rootView: View): LoanSubmitAddressConfirmBinding {
        // Holds the ID being looked up and is updated before each lookup. If, for example,
        // `layoutFather` is missing, `id` already equals `R.id.layoutFather` when the block exits,
        // so the error names that view.
        var id = R.id.borrower
        // `return@lookup` leaves only this block and falls through to the throw below; on success
        // the `return` inside leaves the whole function.
        run lookup@{
            val borrower = BorrowerInfoBinding.bind(rootView.findViewById<View>(R.id.borrower) ?: return@lookup)
            id = R.id.buttonNext
            val buttonNext = rootView.findViewById<AppCompatButton>(R.id.buttonNext) ?: return@lookup
            id = R.id.characteristic
            val characteristic = CharacteristicBinding.bind(rootView.findViewById<View>(R.id.characteristic) ?: return@lookup)
            id = R.id.confirm
            val confirm = ConfirmBinding.bind(rootView.findViewById<View>(R.id.confirm) ?: return@lookup)
            id = R.id.layoutAcademic
            val layoutAcademic = StudentEducationBinding.bind(rootView.findViewById<View>(R.id.layoutAcademic) ?: return@lookup)
            id = R.id.layoutDelivery
            val layoutDelivery = DeliveryAddressBinding.bind(rootView.findViewById<View>(R.id.layoutDelivery) ?: return@lookup)
            id = R.id.layoutFather
            val layoutFather = FatherInfoBinding.bind(rootView.findViewById<View>(R.id.layoutFather) ?: return@lookup)
            id = R.id.layoutLegal
            val layoutLegal = rootView.findViewById<LinearLayout>(R.id.layoutLegal) ?: return@lookup
            id = R.id.layoutLegalConfirm
            val layoutLegalConfirm = rootView.findViewById<LinearLayout>(R.id.layoutLegalConfirm) ?: return@lookup
            id = R.id.layoutMother
            val layoutMother = MotherInfoBinding.bind(rootView.findViewById<View>(R.id.layoutMother) ?: return@lookup)
            id = R.id.layoutOccupation
            val layoutOccupation = BorrowerOccupationBinding.bind(rootView.findViewById<View>(R.id.layoutOccupation) ?: return@lookup)
            id = R.id.layoutParentSpouse
            val layoutParentSpouse = ParentSpouseBinding.bind(rootView.findViewById<View>(R.id.layoutParentSpouse) ?: return@lookup)
            id = R.id.layoutRegister
            val layoutRegister = RegisterAddressBinding.bind(rootView.findViewById<View>(R.id.layoutRegister) ?: return@lookup)
            id = R.id.layoutRepresentative
            val layoutRepresentative = RepresentativeInfoBinding.bind(rootView.findViewById<View>(R.id.layoutRepresentative) ?: return@lookup)
            id = R.id.layoutResidence
            val layoutResidence = ResidenceAddressBinding.bind(rootView.findViewById<View>(R.id.layoutResidence) ?: return@lookup)
            id = R.id.layoutSpouse
            val layoutSpouse = SpouseBinding.bind(rootView.findViewById<View>(R.id.layoutSpouse) ?: return@lookup)
            id = R.id.layoutWork
            val layoutWork = WorkAddressBinding.bind(rootView.findViewById<View>(R.id.layoutWork) ?: return@lookup)
            id = R.id.legal
            val legal = LegalBinding.bind(rootView.findViewById<View>(R.id.legal) ?: return@lookup)
            id = R.id.loading
            val loading = LoadingLayoutBinding.bind(rootView.findViewById<View>(R.id.loading) ?: return@lookup)
            id = R.id.root
            val root = rootView.findViewById<LinearLayout>(R.id.root) ?: return@lookup
            id = R.id.scrollView
            val scrollView = rootView.findViewById<NestedScrollView>(R.id.scrollView) ?: return@lookup
            id = R.id.sibling
            val sibling = SiblingBinding.bind(rootView.findViewById<View>(R.id.sibling) ?: return@lookup)
            id = R.id.tvSubTitle
            val tvSubTitle = rootView.findViewById<TextView>(R.id.tvSubTitle) ?: return@lookup
            id = R.id.tvTitle
            val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle) ?: return@lookup
            // The root view is cast to `ConstraintLayout`; any other root type throws
            // `ClassCastException` here.
            return LoanSubmitAddressConfirmBinding(
                rootView as ConstraintLayout, borrower, buttonNext, characteristic, confirm,
                layoutAcademic, layoutDelivery, layoutFather, layoutLegal, layoutLegalConfirm,
                layoutMother, layoutOccupation, layoutParentSpouse, layoutRegister,
                layoutRepresentative, layoutResidence, layoutSpouse, layoutWork, legal, loading,
                root, scrollView, sibling, tvSubTitle, tvTitle
            )
        }
        // `getResourceName` yields the full package:type/entry name of the missing ID.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Keeps the checkbox icon, the row background and the Next button in step with `legalChecked`:
     * checked shows the active icon and background, unchecked the plain ones.
     */
    fun updateLegalCheckbox() {
        if (legalChecked) {
            binding.confirm.checkBox.setImageResource(R.drawable.ic_checkbox_checked)
            binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm_active)
        } else {
            binding.confirm.checkBox.setImageResource(R.drawable.ic_checkbox_unchecked)
            binding.confirm.layoutCheckBoxLegal.setBackgroundResource(R.drawable.bg_legal_confirm)
        }
        // The Next button is enabled exactly when the legal statement has been accepted.
        binding.buttonNext.toEnableOrDisable(legalChecked)

    }

}
