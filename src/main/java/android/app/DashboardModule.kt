package android.app

import com.valdenia.dsl.data.remote.DslLosContractAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/** What the dashboards ask for that no @Inject constructor makes: the contract API (AccountModule gives the account API). */
@Module
@InstallIn(SingletonComponent::class)
object DashboardModule {
    @Provides
    fun provideContractApi(retrofit: Retrofit): DslLosContractAPI = retrofit.create(DslLosContractAPI::class.java)
}
