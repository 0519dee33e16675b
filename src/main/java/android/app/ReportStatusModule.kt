/*
 * A Hilt module in the singleton component that turns the shared Retrofit instance into the
 * report-status API interface.
 */
package android.app

import com.valdenia.dsl.data.remote.DslLosReportStatusAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/** The study-status report API, from the Retrofit instance AppModule provides. */
@Module
@InstallIn(SingletonComponent::class)
object ReportStatusModule {
    /**
     * Singleton scope keeps one Retrofit proxy for every injection.
     */
    @Provides
    @Singleton
    fun provideReportStatusApi(retrofit: Retrofit): DslLosReportStatusAPI = retrofit.create(DslLosReportStatusAPI::class.java)
}
