/*
 * Retrofit calls for paying and reviewing a loan account: payment info, QR, ATM and teller payment
 * creation, payment and statement history, installment schedule, and a receipt by ID. All but the
 * receipt call address the account by loan type and a second path value, and every call carries a
 * fixed Api-Metadata header.
 */
package com.valdenia.dsl.data.remote

import android.app.AccountStatementHistoryResponse
import android.app.AtmPaymentRequest
import android.app.AtmPaymentResponse
import android.app.CounterPaymentRequest
import android.app.CounterPaymentResponse
import android.app.InstallmentScheduleResponse
import android.app.PaymentHistoryResponse
import android.app.PaymentInfoResponse
import android.app.PaymentReceiptResponse
import android.app.QrPaymentRequest
import android.app.QrPaymentResponse
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import io.reactivex.Single

interface DslDmsPaymentAPI {
    @GET("api/v1/dms/payment/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getPaymentInfo")
    fun getPaymentInfo(
        @Path("loanType") loanType: String,
        @Path("acctNo") accountNo: String
    ): Single<PaymentInfoResponse>

    /**
     * The three payment creations share one shape. Each POSTs a channel-specific request body to
     * the account path plus a /qr, /atm or /teller suffix and gets back its own response type.
     */
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=createPaymentQR")
    @POST("api/v1/dms/payment/{loanType}/{acctNo}/qr")
    fun getQrPayment(
        @Path("loanType") loanType: String,
        @Path("acctNo") accountNo: String,
        @Body request: QrPaymentRequest
    ): Single<QrPaymentResponse>

    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=createPaymentATM")
    @POST("api/v1/dms/payment/{loanType}/{acctNo}/atm")
    fun getAtmPayment(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Body request: AtmPaymentRequest
    ): Single<AtmPaymentResponse>

    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=createPaymentTeller")
    @POST("api/v1/dms/payment/{loanType}/{acctNo}/teller")
    fun getCounterPayment(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Body request: CounterPaymentRequest
    ): Single<CounterPaymentResponse>

    @GET("api/v1/dms/payment/{loanType}/{acctNo}/hist")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getPaymentHistory")
    fun getTransactionHistory(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String
    ): Single<PaymentHistoryResponse>

    /**
     * The path values pick the account, and each HashMap entry is appended as a query parameter,
     * so the statement filters come from the caller's map.
     */
    @GET("api/v1/dms/payment/{loanType}/{acctNo}/statement")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getAccountStatementHistory")
    fun getAccountStatementHistory(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @QueryMap params: HashMap<String, String>
    ): Single<AccountStatementHistoryResponse>

    /**
     * The second path segment is a loan ID rather than the account number that the other calls
     * use.
     */
    @GET("api/v1/dms/payment/{loanType}/{loanId}/schedule")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getInstallmentSchedule")
    fun getInstallmentSchedule(
        @Path("loanType") loantype: String,
        @Path("loanId") loanId: String
    ): Single<InstallmentScheduleResponse>

    /**
     * Keyed only by receipt ID under api/v2/rms, a different path root from the dms calls above.
     */
    @GET("api/v2/rms/payment/receipt/{receiptID}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getPaymentReceipt")
    fun getPaymentReceipt(
        @Path("receiptID") receiptID: String
    ): Single<PaymentReceiptResponse>
}
