package android.app

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * DslLosDisbursementAPI's disbursement search (the same path and metadata), which the dashboards
 * call until DslLosDisbursementAPI, whose other calls need the disbursement screens' models, is in
 * the build.
 */
interface LoanAppDisbursementAPI {
    @POST("/api/v1/los/disbursement/criteria")
    @Headers("Api-Metadata: src=android;dest=dsl-los;service=searchDisbursementList")
    fun getLoanAppDisbursement(@Body body: SearchDisbursementRequest): RxSingle<SearchDisbursementListResponse>
}
