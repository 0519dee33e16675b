package android.app

import android.net.Uri
import javax.inject.Inject

class DeepLinkSessionUseCase @Inject constructor(
    private val appSessionProvider: AppSessionProvider
) : BaseUseCase<Uri, Unit>() {
    /**
     * Only one deep link kind is stored, checked in order: error code, then contract, then
     * disbursement. A link with none of them leaves the session unchanged.
     */
    override fun storeDeepLinkParams(params: Uri) {
        params.let {
            val codeParam = it.getQueryParameter("code")
            if (!codeParam.isNullOrEmpty()) {
                //Store Error state
                appSessionProvider.stepLabel = "error"
                appSessionProvider.draftValues["code"] = codeParam
            } else {
                val contractParam = it.getQueryParameter("contractID")
                if (!contractParam.isNullOrEmpty()) {
                    //Store contract info
                    appSessionProvider.stepLabel = "contract"
                    appSessionProvider.draftValues["contractId"] = contractParam
                    // A missing status or person type is stored as "" so the key is always present
                    // for this step.
                    appSessionProvider.draftValues["contractStatusCode"] =
                        it.getQueryParameter("contractStatusCode") ?: ""
                    appSessionProvider.draftValues["personTypeCode"] =
                        it.getQueryParameter("personTypeCode") ?: ""
                } else {
                    val disbursementParam = it.getQueryParameter("disbursementID")
                    if (!disbursementParam.isNullOrEmpty()) {
                        //Store disbursement Info
                        appSessionProvider.stepLabel = "disbursement"
                        appSessionProvider.draftValues["disbursementId"] =
                            disbursementParam
                        appSessionProvider.draftValues["disbursementStatusCode"] =
                            it.getQueryParameter("disbursementStatusCode") ?: ""
                        appSessionProvider.draftValues["personTypeCode"] =
                            it.getQueryParameter("personTypeCode") ?: ""
                    }
                }
            }
        }
    }
}
