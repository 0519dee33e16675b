/*
 * Supplies Hilt's singleton graph with the session timer, one shared session store and one
 * Retrofit instance. The three API interfaces are created from that Retrofit instance. Requests go
 * through OkHttp with the signing interceptor, Gson parses the bodies, and an RxJava2 call adapter
 * lets API methods return Rx types.
 */
package android.app

import android.content.Context
import com.google.gson.GsonBuilder
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import com.valdenia.dsl.data.remote.DslLocationAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the app's classes are handed that no @Inject constructor makes. The Retrofit client is
 * built as provideRetrofit (LoanViewBinder.kt) builds it, with the request-signing interceptor,
 * less the bundled certificates and their pins, until that file is in the build.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideSessionTimer(): SessionTimer = SessionTimer()

    /**
     * Bound as LoanApplicationStore but backed by AppSessionState; the single instance is the one
     * the interceptor below receives.
     */
    @Provides
    @Singleton
    fun provideSession(): LoanApplicationStore = AppSessionState()

    @Provides
    @Singleton
    fun provideRetrofit(
        @ApplicationContext context: Context,
        session: LoanApplicationStore,
        preferences: SessionStore
    ): Retrofit {
        // Read, write and connect timeouts are each 60 seconds, and OkHttp may retry a call after
        // a connection failure.
        val client = OkHttpClient.Builder()
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(AuthEncryptionInterceptor(session, NetworkInfoHelper(context), preferences))
            .build()
        // The lenient Gson accepts loosely formed JSON. The base URL is whatever
        // ServerSettings.resolve returns for the default given.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .baseUrl(ServerSettings.resolve("https://api.app.example/"))
            .build()
    }

    /**
     * Not scoped, so each injection calls retrofit.create again over the one shared client.
     */
    @Provides
    fun provideAuthApi(retrofit: Retrofit): DslAuthAPI = retrofit.create(DslAuthAPI::class.java)

    @Provides
    fun provideCommonApi(retrofit: Retrofit): DslDmsCommonAPI = retrofit.create(DslDmsCommonAPI::class.java)

    @Provides
    fun provideLocationApi(retrofit: Retrofit): DslLocationAPI = retrofit.create(DslLocationAPI::class.java)
}
