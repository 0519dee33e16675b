/*
 * Registers four Retrofit service interfaces in the singleton component, each made by create() on
 * the injected Retrofit. The methods carry no scope, so every injection asks Retrofit for a new
 * implementation.
 */
package android.app

import com.valdenia.dsl.data.remote.DslCertificateAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/** What the log-in screens (password, PIN, certificate, terms, registration) are handed; AccountModule gives the account API. */
@Module
@InstallIn(SingletonComponent::class)
object LoginModule {
    @Provides
    fun provideCertificateApi(retrofit: Retrofit): DslCertificateAPI = retrofit.create(DslCertificateAPI::class.java)

    /**
     * LoginProfileAPI's user-info call is created from the same Retrofit, so it shares that
     * instance's base URL and client.
     */
    @Provides
    fun provideProfileApi(retrofit: Retrofit): LoginProfileAPI = retrofit.create(LoginProfileAPI::class.java)

    @Provides
    fun provideTermConditionApi(retrofit: Retrofit): TermConditionAPI = retrofit.create(TermConditionAPI::class.java)

    @Provides
    fun provideRegisterApi(retrofit: Retrofit): RegisterAPI = retrofit.create(RegisterAPI::class.java)
}
