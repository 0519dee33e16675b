package android.app

import com.valdenia.dsl.data.remote.DslLosDocumentAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/** What the contract screens ask for that no @Inject constructor makes: the LOS document API (DashboardModule gives the contract API). */
@Module
@InstallIn(SingletonComponent::class)
object ContractModule {
    @Provides
    fun provideLosDocumentApi(retrofit: Retrofit): DslLosDocumentAPI = retrofit.create(DslLosDocumentAPI::class.java)
}
