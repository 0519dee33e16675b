/*
 * Declares the Retrofit calls for push notifications: subscribing and unsubscribing, reading the
 * unread count, marking messages read, paging through message history, fetching one message, and
 * downloading a document from any URL. Every call except the download carries a fixed Api-Metadata
 * header, and the relative paths resolve under the base URL's path.
 */
package com.valdenia.dsl.data.remote

import android.app.MarkAsReadRequest
import android.app.NotificationResponse
import android.app.NotificationUnreadResponse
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
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface DslPushAPI {

    /**
     * A Completable finishes or fails with no response body to parse.
     */
    @POST("api/v1/push-notifications/subscribe")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=subscribe")
    fun subscribe(@Body body: SubscribeRequest): Completable

    @POST("api/v1/push-notifications/unsubscribe")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=unsubscribe")
    fun unsubscribe(@Body body: SubscribeRequest): Completable

    @GET("api/v1/push-notifications/unread")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=unread")
    fun getNotificationUnread(): Single<NotificationUnreadResponse>

    @POST("api/v1/push-notifications/maskAsRead")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=maskAsRead")
    fun maskAsReadNotification(@Body body: MarkAsReadRequest): Single<NotificationUnreadResponse>

    @GET("api/v1/push-notifications/messages")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=hist")
    fun getNotificationList(@Query("offset") pullPage: Int, @Query("size") page: Int): Single<List<NotificationResponse>>

    @GET("api/v1/push-notifications/message/{id}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=histDetail")
    fun getNotificationById(@Path("id") id: String): Single<NotificationResponse>

    @GET
    @Timeout2(seconds = 180)
    fun downloadDocument(@Url url: String): Observable<Response<ResponseBody>>
}
