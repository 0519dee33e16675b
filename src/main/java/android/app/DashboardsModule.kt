package android.app

import com.valdenia.dsl.data.remote.DslLosDisbursementAPI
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
    fun provideLosDisbursementApi(retrofit: Retrofit): DslLosDisbursementAPI =
        retrofit.create(DslLosDisbursementAPI::class.java)
}
