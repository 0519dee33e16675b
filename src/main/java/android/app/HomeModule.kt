package android.app

import android.content.Context
import com.valdenia.dsl.data.remote.DslPushAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import javax.inject.Singleton
import retrofit2.Retrofit

/** What the home screen, its view models and the push relay are handed. */
@Module
@InstallIn(SingletonComponent::class)
object HomeModule {
    @Provides
    fun providePushApi(retrofit: Retrofit): DslPushAPI = retrofit.create(DslPushAPI::class.java)

    /**
     * The stored settings. The encrypted store opens at its first use rather than when it is
     * handed out, so that a screen that does not read it still opens where the Android keystore
     * is missing (under Robolectric).
     */
    @Provides
    @Singleton
    fun provideSessionStore(@ApplicationContext context: Context): SessionStore {
        val store by lazy { EncryptedPreferenceStore(context) }
        return Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, method, args ->
            try {
                method.invoke(store, *(args ?: arrayOf()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as SessionStore
    }
}
