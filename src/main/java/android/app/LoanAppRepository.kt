package android.app

import com.valdenia.dsl.data.remote.DslLosLoanAppAPI
import javax.inject.Inject

/** The loan-application use cases' access to the LOS loan-application API. */
class LoanAppRepository @Inject constructor(val api: DslLosLoanAppAPI)
