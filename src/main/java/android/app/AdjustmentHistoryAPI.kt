package android.app

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import io.reactivex.Single

/**
 * The adjustment status call (DslDmsAdjustmentAPI.getAdjustmentRequestStatus) read with its
 * history: the server's answer carries every request of the account, which the history screen
 * lists (the first commit declares no separate history call).
 */
interface AdjustmentHistoryAPI {
    @GET("api/v1/dms/adjustment/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getAdjustmentRequestStatus")
    fun getAdjustmentRequestStatus(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String
    ): Single<AdjustmentRequestStatusResponse>
}
