package android.app

import com.valdenia.dsl.data.remote.DslLosCommonAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/** Provides the LOS common look-ups (class years, institutes, semesters) that the study-status report's step 1 reads. */
@Module
@InstallIn(SingletonComponent::class)
object ReportStatusFormsModule {
    @Provides
    @Singleton
    fun provideLosCommonApi(retrofit: Retrofit): DslLosCommonAPI = retrofit.create(DslLosCommonAPI::class.java)
}
