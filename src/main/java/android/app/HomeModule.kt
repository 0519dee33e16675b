package android.app

import android.content.Context
import com.valdenia.dsl.data.remote.DslPushAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/** What the home screen, its view models and the push relay are handed. */
@Module
@InstallIn(SingletonComponent::class)
object HomeModule {
    @Provides
    fun providePushApi(retrofit: Retrofit): DslPushAPI = retrofit.create(DslPushAPI::class.java)

    /** The stored settings. */
    @Provides
    @Singleton
    fun provideSessionStore(@ApplicationContext context: Context): SessionStore = EncryptedPreferenceStore(context)
}
