/*
 * Declares a Hilt module, installed in the singleton component, that builds the account and
 * payment API interfaces through Retrofit.create.
 */
package android.app

import com.valdenia.dsl.data.remote.DslDmsAccountAPI
import com.valdenia.dsl.data.remote.DslDmsPaymentAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/** The account and payment APIs, from the Retrofit instance AppModule provides. */
@Module
@InstallIn(SingletonComponent::class)
object AccountModule {
    @Provides
    @Singleton
    fun provideAccountApi(retrofit: Retrofit): DslDmsAccountAPI = retrofit.create(DslDmsAccountAPI::class.java)

    @Provides
    @Singleton
    fun providePaymentApi(retrofit: Retrofit): DslDmsPaymentAPI = retrofit.create(DslDmsPaymentAPI::class.java)
}
