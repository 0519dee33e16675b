package android.app

import com.valdenia.dsl.data.remote.DslDmsPostponeAPI
import com.valdenia.dsl.data.remote.DslDmsSuspendAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/** The postponement and suspension APIs of the requests, from the Retrofit instance AppModule provides. */
@Module
@InstallIn(SingletonComponent::class)
object RequestModule {
    @Provides
    @Singleton
    fun providePostponeApi(retrofit: Retrofit): DslDmsPostponeAPI = retrofit.create(DslDmsPostponeAPI::class.java)

    @Provides
    @Singleton
    fun provideSuspendApi(retrofit: Retrofit): DslDmsSuspendAPI = retrofit.create(DslDmsSuspendAPI::class.java)
}
