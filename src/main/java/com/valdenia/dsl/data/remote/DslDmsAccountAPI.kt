/*
 * Retrofit reads of loan accounts: the user's own account list, the list of guarantor accounts,
 * and the details of one account.
 */
package com.valdenia.dsl.data.remote

import android.app.GuarantorAccountResponse
import android.app.UserAccountInfoResponse
import android.app.UserAccountResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import io.reactivex.Single

interface DslDmsAccountAPI {
    @GET("api/v1/dms/user/accounts")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=listUserAccount")
    fun listUserAccount(): Single<List<UserAccountResponse>>

    @GET("api/v1/dms/guarantor/accounts")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=listGuarantorAccount")
    fun listGuarantorAccount(): Single<List<GuarantorAccountResponse>>

    @GET("api/v1/dms/user/account/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getUserAccount")
    fun getUserAccount(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String
    ): Single<UserAccountInfoResponse>
}
