/*
 * Exposes borrower dashboard data to the UI through LiveData fields and starts the loads meant to
 * fill them. Each load method wraps a loan type and account number in a request object. It hands
 * that request to one injected use case, along with a callback built around this view model, which
 * is the callback's only route back to these fields. When the view model is discarded, onCleared
 * disposes the events of six of its use cases.
 */
package com.valdenia.dsl.presentation.dashboard.viewmodel

import android.app.AccountStatementHistory
import android.app.AccountStatementHistoryCallback
import android.app.AccountStatementHistoryUseCase
import android.app.AccountInfo
import android.app.BaseViewModel
import android.app.BorrowerSummaryCallback
import android.app.CheckWaitAndPermission
import android.app.FetchDataUseCase
import android.app.GetPaymentInfoUseCase
import android.app.IsStudentBorrowerUseCase
import android.app.LoanParam
import android.app.MutableLiveData
import android.app.PaymentDetailModel
import android.app.PaymentResultObserver
import android.app.PermissionCheckUseCase
import android.app.RequestSummary
import android.app.Resource
import android.app.RestructureApp
import android.app.RestructureAppCallback
import android.app.RestructureApplicationUseCase
import android.app.SelectAppSessionUseCase
import android.app.SummaryRequest
import android.app.SummaryRequestStatusUseCase
import android.app.TdrRegister
import android.app.TdrRegisterUseCase
import android.app.LoanAccountFilterRequest
import android.app.AppSessionUseCase2 as AppSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BorrowerDashboardViewModel @Inject constructor(
    private val paymentInfoUseCase: GetPaymentInfoUseCase,
    private val summaryRequestUseCase: SummaryRequestStatusUseCase,
    private val accountStatementHistoryUseCase: AccountStatementHistoryUseCase,
    val getListAccountUseCase: FetchDataUseCase,
    val closedAccountUseCase: IsStudentBorrowerUseCase,
    val setListUserAccountUseCase: SelectAppSessionUseCase,
    val setUserAccountUseCase: AppSessionUseCase,
    private val restructureAppUseCase: RestructureApplicationUseCase,
    val tdrRegisterUseCase: TdrRegisterUseCase,
    private val checkWaitAndPermissionUseCase: PermissionCheckUseCase
) : BaseViewModel() {

    /**
     * Public and mutable, so anything holding this view model can set these fields, including the
     * callbacks built in the load methods.
     */
    val paymentInfoLiveData: MutableLiveData<Resource<PaymentDetailModel>> = MutableLiveData()

    val summaryLiveData: MutableLiveData<Resource<RequestSummary>> = MutableLiveData()

    val accountStatementLiveData: MutableLiveData<Resource<AccountStatementHistory>> = MutableLiveData()

    val latestAccountLiveData: MutableLiveData<AccountInfo> = MutableLiveData()

    val accountListLiveData: MutableLiveData<Resource<List<AccountInfo>>> = MutableLiveData()

    /**
     * Typed by content rather than name: this field holds a RestructureApp result, and the next
     * two hold TdrRegister and CheckWaitAndPermission results.
     */
    val closedAccountLiveData: MutableLiveData<Resource<RestructureApp>> = MutableLiveData()

    val setAccountLiveData: MutableLiveData<Resource<TdrRegister>> = MutableLiveData()

    val tdrRegisterLiveData: MutableLiveData<Resource<CheckWaitAndPermission>> = MutableLiveData()



    /**
     * Disposes events for the payment, summary, statement, account list, restructure and
     * registration use cases. The student-borrower, session and permission use cases are not
     * touched here.
     */
    override fun onCleared() {
        paymentInfoUseCase.events.dispose()
        summaryRequestUseCase.events.dispose()
        accountStatementHistoryUseCase.events.dispose()
        getListAccountUseCase.events.dispose()
        restructureAppUseCase.events.dispose()
        tdrRegisterUseCase.events.dispose()
    }

    fun loadPaymentInfo(loanType: String, accNo: String) {
        paymentInfoUseCase.execute(LoanParam(loanType, accNo), PaymentResultObserver(this))
    }

    fun loadSummary(loanType: String, accNo: String) {
        summaryRequestUseCase.execute(SummaryRequest(loanType, accNo), BorrowerSummaryCallback(this))
    }

    /** The account's restructuring applications, whose flags the registration card is bound with. */
    fun loadRestructureApps(loanType: String, accNo: String) {
        restructureAppUseCase.execute(LoanParam(loanType, accNo), RestructureAppCallback(this))
    }

    fun loadAccountStatement(loanType: String, accNo: String) {
        // Requests the statement history with fixed string query values, the same for every
        // account: offset 1, size 3 and year -1.
        accountStatementHistoryUseCase.execute(LoanAccountFilterRequest(loanType, accNo, HashMap<String, String>().apply {
            set("offset", "1")
            set("size", "3")
            set("year", "-1")
        }), AccountStatementHistoryCallback(this))
    }
}
