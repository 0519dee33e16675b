package android.app

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/** What the borrower, representative and general dashboards ask for that no @Inject constructor makes. */
@Module
@InstallIn(SingletonComponent::class)
object DashboardsModule {
    @Provides
    fun provideLoanAppDisbursementApi(retrofit: Retrofit): LoanAppDisbursementAPI =
        retrofit.create(LoanAppDisbursementAPI::class.java)
}
