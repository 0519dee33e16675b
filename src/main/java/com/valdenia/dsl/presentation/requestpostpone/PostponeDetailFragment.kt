/*
 * Shows the details of a postpone request. setupViews hooks observers, each given this fragment,
 * to the postpone info, delete and document file results. loadData binds the view, hides several
 * sections and wires debounced clicks. The cancel link opens a confirmation dialog whose OK action
 * goes to a verify listener, and the document button navigates to the upload screen. Finally the
 * account label is filled and the detail fetch starts.
 */
package com.valdenia.dsl.presentation.requestpostpone

import android.app.BaseLayoutFragment
import android.app.AlertDialogComponent
import android.app.AndroidSchedulers
import android.app.LoanDisbursementDetailViewModel
import android.app.PostponeDetailBinding
import android.app.PostponeDetailObserver
import android.app.PostponeDetailObserver3
import android.app.PostponeDetailStateObserver
import android.app.PostponeDetailVerifyListener
import android.app.ViewClickObservable
import android.app.navigate

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.underline
import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentViewModel
import com.valdenia.dsl.presentation.requestpostpone.viewmodel.PostponeDetailViewModel

import java.util.concurrent.TimeUnit

import th.or.studentloan.app.R

class PostponeDetailFragment : BaseLayoutFragment(R.layout.fragment_postpone_detail) {

    /**
     * Assigned only in loadData through bind(requireView()); reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PostponeDetailBinding

    val viewModel: PostponeDetailViewModel by viewModels()

    val documentViewModel: DocumentViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so it is shared with other fragments there; it supplies the
     * status passed to the detail fetch.
     */
    val detailViewModel: LoanDisbursementDetailViewModel by activityViewModels()

    override fun setupViews() {
        viewModel.postponeInfoState.observe(viewLifecycleOwner, PostponeDetailStateObserver(this))
        viewModel.deleteState.observe(viewLifecycleOwner, PostponeDetailObserver(this))
        documentViewModel.fileResult.observe(viewLifecycleOwner, PostponeDetailObserver3(this))
    }

    override fun loadData() {
        binding = PostponeDetailBinding.bind(requireView()).apply {
            tvCancelRequest.underline()
            tvCancelRequest.toGone()
            // Debounce turns a burst of taps into one emission 150 ms after the last tap. RxJava's
            // timed debounce emits on the computation scheduler, so observeOn moves the dialog
            // work back to the main thread.
            compositeDisposable.add(
                ViewClickObservable(tvCancelRequest).debounce(150L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A null context means the fragment is detached, and the dialog is
                        // skipped.
                        context?.let {
                            AlertDialogComponent.Builder(it).apply {
                                setTitle(getString(R.string.postpone_detail_cancel_confirm_title))
                                setDescription(getString(R.string.postpone_detail_cancel_confirm_message))
                                setOkButtonText(getString(R.string.confirm))
                                setCancelButtonText(getString(R.string.close))
                                setOkAction(PostponeDetailVerifyListener(this@PostponeDetailFragment))
                            }.build().show()
                        }
                    }, { it.printStackTrace() })
            )
            // The effective start and end rows, the income row and the document button all start
            // hidden.
            request.layoutEffectiveStart.toGone()
            request.layoutEffectiveEnd.toGone()
            request.layoutIncome.toGone()
            request.btnDocumentRequest.toGone()
            compositeDisposable.add(
                ViewClickObservable(request.btnDocumentRequest)
                    .debounce(150L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        navigate(R.id.nextToPostponeUpload)
                    }, { it.printStackTrace() })
            )
        }
        // The label has two lines, the loan type copy and then the account number in parentheses,
        // for example "X\n(123)".
        getUserAccount().let { account ->
            binding.request.tvRequestAccount.text =
                StringBuilder().append(account.loanTypeCopy).append('\n').append('(')
                    .append(account.acctNo).append(')').toString()
        }
        // Results of this fetch reach the screen only through the postponeInfoState observer
        // registered in setupViews.
        viewModel.fetchPostponeDetail(getUserAccount().loanType, getUserAccount().acctNo, detailViewModel.getStatusOrEmpty())
    }
}
