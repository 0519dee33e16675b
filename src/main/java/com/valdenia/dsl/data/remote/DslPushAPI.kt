package com.valdenia.dsl.data.remote

import android.app.MarkAsReadRequest
import android.app.NotificationResponse
import android.app.NotificationUnreadResponse
import android.app.RxCompletable
import android.app.RxObservable
import android.app.RxSingle
import android.app.SubscribeRequest
import android.app.Timeout2
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Push notification endpoints. Their paths have no leading slash, so they resolve under the base
 * URL's path rather than from the host root.
 */
interface DslPushAPI {

    @POST("api/v1/push-notifications/subscribe")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=subscribe")
    fun subscribe(@Body body: SubscribeRequest): RxCompletable

    @POST("api/v1/push-notifications/unsubscribe")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=unsubscribe")
    fun unsubscribe(@Body body: SubscribeRequest): RxCompletable

    @GET("api/v1/push-notifications/unread")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=unread")
    fun getNotificationUnread(): RxSingle<NotificationUnreadResponse>

    @POST("api/v1/push-notifications/maskAsRead")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=maskAsRead")
    fun maskAsReadNotification(@Body body: MarkAsReadRequest): RxSingle<NotificationUnreadResponse>

    /**
     * The first argument is sent as the offset query parameter and the second as size.
     */
    @GET("api/v1/push-notifications/messages")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=hist")
    fun getNotificationList(@Query("offset") pullPage: Int, @Query("size") page: Int): RxSingle<List<NotificationResponse>>

    @GET("api/v1/push-notifications/message/{id}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=histDetail")
    fun getNotificationById(@Path("id") id: String): RxSingle<NotificationResponse>

    /**
     * The full URL given here replaces the base URL, and no Api-Metadata header is added. The
     * Response wrapper exposes the HTTP status and headers along with the body.
     */
    @GET
    @Timeout2(seconds = 180)
    fun downloadDocument(@Url url: String): RxObservable<Response<ResponseBody>>
}
