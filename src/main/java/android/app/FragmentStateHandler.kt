/*
 * Observes the applicant-info request and drives LoanDisbursementStep1Fragment's screen from its
 * state: a spinner while loading, an alert built from the error on failure, and a full binding of
 * the data on success. When the allowance flag is set and account info is present, it wires the
 * account section. That means watchers on the number and name fields, a debounced check-button
 * subscription kept in the fragment's loadingDialog, a bank name looked up in the
 * LOS_RECEIVING_BANK master group, and a prefilled account number. On every success it also
 * restores values kept in loanViewModel, selects the sign type, clears isFirstLoad and shows or
 * hides the education info block.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toBankAcctNo
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment
import java.util.concurrent.TimeUnit
import th.or.studentloan.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

class FragmentStateHandler(
    @JvmField val fragment: LoanDisbursementStep1Fragment
) : androidx.lifecycle.Observer<Resource<ApplicantInfo>> {

    override fun onChanged(state: Resource<ApplicantInfo>) {

        when (state) {

            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }

            is Resource.Success -> {
                fragment.binding.loading.toGone()

                // The academic section is bound first, then the fragment binds the rest of the
                // data.
                bindDisbursement(fragment, fragment.binding.academic, state.data)

                fragment.bindDisbursement(state.data)

                val allowanceFlag = state.data.allowanceFlag
                val account = state.data.receivingAccountInfo
                // With no account info, auto-fill defaults to allowed.
                fragment.canAutoFill = account?.getEditableFlag() ?: true

                // Without the allowance flag, the account section is left as it was and
                // disbursementData is not stored.
                if (allowanceFlag) {

                    account?.let { _account ->
                        fragment.account.apply {

                            edtAcctNo.toBankAcctNo()
                            edtAcctNo.toDisable()
                            tvErrorInsertAcct.toVisible()

                            // Each Success that reaches this branch adds one more watcher of each
                            // kind and one more click subscription.
                            edtAcctNo.addTextChangedListener(
                                AccountNoTextWatcher(
                                    fragment, this
                                )
                            )
                            edtAcctName.addTextChangedListener(
                                AccountNameTextWatcher(
                                    fragment
                                )
                            )
                            buttonCheckAcctNo.toDisable()

                            // Clicks are debounced by 150 ms, so only the last click of a quick
                            // burst reaches LoanDisbursementAcctErrorConsumer on the main thread;
                            // errors are only printed.
                            fragment.loadingDialog.add(
                                ViewClickObservable(buttonCheckAcctNo)
                                    .debounce(
                                        150L,
                                        TimeUnit.MILLISECONDS
                                    )
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        LoanDisbursementAcctErrorConsumer(
                                            fragment, this, _account
                                        ), { it.printStackTrace() }
                                    )
                            )

                            // A missing or non-numeric bank code matches no entry
                            val bankData = fragment.masterDataViewModel.getMasterByGroup(
                                "LOS_RECEIVING_BANK"
                            ).firstOrNull {
                                // Both codes are compared as integers, so "006" and "6" match; a
                                // non-numeric master item code matches nothing.
                                val bankCode = state.data.receivingAccountInfo?.getBankCode()?.toIntOrNull()
                                bankCode != null && it.code.toIntOrNull() == bankCode
                            }

                            // A bank code with no matching master entry shows "-" in both the
                            // subtitle and the bank name.
                            val displayName = bankData?.display ?: "-"

                            tvSubtitle.text = fragment.getString(
                                R.string.disbursement_account_subtitle,
                                displayName
                            )
                            tvBankName.text = displayName

                            layoutBankAccount.toVisible()

                            with(edtAcctNo) {
                                toEnable()
                                // A null number empties the field. Otherwise setText first runs
                                // AccountNoTextWatcher, which hides tvErrorInsertAcct. The
                                // please-check message shown afterwards therefore stays visible,
                                // unless the account was already changed.
                                when (val safeLet = _account.getAccNo()) {
                                    null -> edtAcctNo.setText("")
                                    else -> {
                                        edtAcctNo.setText(safeLet)
                                        if (!fragment.isAccountChanged) {
                                            tvErrorInsertAcct.toVisible()
                                            tvErrorInsertAcct.text = fragment.getString(
                                                R.string.disbursement_account_please_check_your_account
                                            )
                                        }

                                    }
                                }
                            }
                            // These are cleared whatever the number is; the watcher clears them
                            // only when the length is not 13.
                            edtAcctName.setText("")
                            edtBranch.setText("")
                            tvErrorAcctNo.toGone()

                            // When both saved values are present, the field is refilled from
                            // loanViewModel.semester and submitDisbursement is called with
                            // loanViewModel.accountNumber.
                            if (fragment.loanViewModel.semester.isNotEmpty()&&fragment.loanViewModel.accountNumber.isNotEmpty())
                            {
                                edtAcctNo.setText(fragment.loanViewModel.semester)
                                fragment.submitDisbursement(fragment.loanViewModel.accountNumber)

                            }
                        }
                    }

                    fragment.disbursementData = state.data

                }


                // The steps from here on run for every Success, whether or not the allowance flag
                // is set.
                val signType = fragment.loanViewModel.getRequest()
                fragment.selectSignType(signType?.signType)

                fragment.isFirstLoad = false

                // The branch name shown is replaced only when a saved bank text exists.
                if (fragment.loanViewModel.bankText.isNotEmpty())
                {
                    fragment.binding.accountInfo.branchName.text = fragment.loanViewModel.bankText
                }


                //Hide the education info layout when the flag is empty
                var campaignKey =  (state.data.discountEducationFeeFlag)


                // A null flag counts as empty here.
                if(campaignKey.isNullOrEmpty()) {
                    fragment.education.lyInfo.toGone()
                }else{
                    fragment.education.lyInfo.toVisible()
                }


                // A null campaignFlag counts as false.
                fragment.isSkipSelected = state.data.campaignFlag == true
            }

            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // The throwable is converted so its result code and description feed the alert; a
                // null description becomes empty, and the alert's callback does nothing.
                val dslException = state.throwable.toError()
                fragment.showAlert(
                    dslException.resultCode, dslException.description.orEmpty()
                ) { }
            }
        }
    }
}
