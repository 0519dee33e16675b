package android.app

import com.valdenia.dsl.data.remote.DslRmsAPI
import com.valdenia.dsl.data.remote.DslSetAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/** The profile and settings API (DslRmsAPI) and the e-learning log-in (DslSetAPI), from the Retrofit instance AppModule provides. */
@Module
@InstallIn(SingletonComponent::class)
object ProfileModule {
    @Provides
    @Singleton
    fun provideRmsApi(retrofit: Retrofit): DslRmsAPI = retrofit.create(DslRmsAPI::class.java)

    @Provides
    @Singleton
    fun provideSetApi(retrofit: Retrofit): DslSetAPI = retrofit.create(DslSetAPI::class.java)
}
