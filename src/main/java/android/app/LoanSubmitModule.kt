package android.app

import com.valdenia.dsl.data.remote.DslLosLoanAppAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/** What the loan-application screens ask for that no @Inject constructor makes: the LOS loan-application API. */
@Module
@InstallIn(SingletonComponent::class)
object LoanSubmitModule {
    @Provides
    fun provideLosLoanAppApi(retrofit: Retrofit): DslLosLoanAppAPI = retrofit.create(DslLosLoanAppAPI::class.java)
}
