package android.app

import com.google.gson.GsonBuilder
import com.valdenia.dsl.data.remote.DslAuthAPI
import com.valdenia.dsl.data.remote.DslDmsCommonAPI
import com.valdenia.dsl.data.remote.DslLocationAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the app's classes are handed that no @Inject constructor makes. The Retrofit client is
 * built as provideRetrofit (LoanViewBinder.kt) builds it, less the request-signing interceptor and
 * the bundled certificates, until that file and AuthEncryptionInterceptor are in the build.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideSessionTimer(): SessionTimer = SessionTimer()

    @Provides
    @Singleton
    fun provideSession(): LoanApplicationStore = AppSessionState()

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        val client = OkHttpClient.Builder()
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .baseUrl(ServerSettings.resolve("https://api.app.example/"))
            .build()
    }

    @Provides
    fun provideAuthApi(retrofit: Retrofit): DslAuthAPI = retrofit.create(DslAuthAPI::class.java)

    @Provides
    fun provideCommonApi(retrofit: Retrofit): DslDmsCommonAPI = retrofit.create(DslDmsCommonAPI::class.java)

    @Provides
    fun provideLocationApi(retrofit: Retrofit): DslLocationAPI = retrofit.create(DslLocationAPI::class.java)
}
