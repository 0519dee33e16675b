package android.app

import com.valdenia.dsl.data.remote.DslDmsAdjustmentAPI
import javax.inject.Inject
import io.reactivex.Single

/** Sends a new adjustment request for the account (createAdjustmentRequest); the server's answer. */
class j93 @Inject constructor(private val api: DslDmsAdjustmentAPI) :
    SingleCallUseCase<LoanAccountRequest, CreateAdjustmentResponse>() {

    override fun c(params: LoanAccountRequest): Single<CreateAdjustmentResponse> =
        api.createAdjustmentRequest(params.request, params.loanType, params.acctNo)
}
