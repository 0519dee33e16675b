/*
 * Provides the two adjustment API interfaces to Hilt, both created from the one Retrofit instance,
 * so they share its base URL and client.
 */
package android.app

import com.valdenia.dsl.data.remote.DslDmsAdjustmentAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/** The adjustment APIs, from the Retrofit instance AppModule provides. */
@Module
@InstallIn(SingletonComponent::class)
object AdjustmentModule {
    /**
     * Scoped to SingletonComponent, so the app keeps one created proxy and reuses it for every
     * injection.
     */
    @Provides
    @Singleton
    fun provideAdjustmentApi(retrofit: Retrofit): DslDmsAdjustmentAPI = retrofit.create(DslDmsAdjustmentAPI::class.java)

    /**
     * Another proxy created from the same Retrofit, and also a single instance for the whole app.
     */
    @Provides
    @Singleton
    fun provideAdjustmentHistoryApi(retrofit: Retrofit): AdjustmentHistoryAPI = retrofit.create(AdjustmentHistoryAPI::class.java)
}
