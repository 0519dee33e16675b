/*
 * Reads a deep-link Uri and records in the loan application store which step the link targets,
 * along with its query values. Checks run in a fixed order: a non-empty code marks the error step,
 * else a non-empty contractID marks the contract step, else a non-empty disbursementID marks the
 * disbursement step. Only the first match writes anything.
 */
package android.app

import android.net.Uri
import javax.inject.Inject

class DeepLinkSessionUseCase @Inject constructor(
    private val appSessionProvider: LoanApplicationStore
) : BaseUseCase<Uri, Unit>() {
    fun storeDeepLinkParams(params: Uri) {
        params.let {
            val codeParam = it.getQueryParameter("code")
            if (!codeParam.isNullOrEmpty()) {
                //Store Error state
                appSessionProvider.setStepLabel("error")
                appSessionProvider.getDraftValues()["code"] = codeParam
            } else {
                val contractParam = it.getQueryParameter("contractID")
                if (!contractParam.isNullOrEmpty()) {
                    //Store contract info
                    appSessionProvider.setStepLabel("contract")
                    appSessionProvider.getDraftValues()["contractId"] = contractParam
                    // Missing status or person-type parameters are stored as empty strings rather
                    // than left out; for example, ?contractID=42&personTypeCode=P stores
                    // contractStatusCode as empty and personTypeCode as P.
                    appSessionProvider.getDraftValues()["contractStatusCode"] =
                        it.getQueryParameter("contractStatusCode") ?: ""
                    appSessionProvider.getDraftValues()["personTypeCode"] =
                        it.getQueryParameter("personTypeCode") ?: ""
                } else {
                    val disbursementParam = it.getQueryParameter("disbursementID")
                    // When none of the three parameters is present, neither the step label nor any
                    // draft values change.
                    if (!disbursementParam.isNullOrEmpty()) {
                        //Store disbursement Info
                        appSessionProvider.setStepLabel("disbursement")
                        appSessionProvider.getDraftValues()["disbursementId"] =
                            disbursementParam
                        appSessionProvider.getDraftValues()["disbursementStatusCode"] =
                            it.getQueryParameter("disbursementStatusCode") ?: ""
                        appSessionProvider.getDraftValues()["personTypeCode"] =
                            it.getQueryParameter("personTypeCode") ?: ""
                    }
                }
            }
        }
    }
}
