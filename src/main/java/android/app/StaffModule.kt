package android.app

import com.valdenia.dsl.data.remote.InternalDslAPI
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * What the staff screens' classes are handed that no @Inject constructor makes: the staff API
 * (made from the app's Retrofit client) and the schedulers the use cases run on.
 */
@Module
@InstallIn(SingletonComponent::class)
object StaffModule {
    @Provides
    fun provideInternalApi(retrofit: Retrofit): InternalDslAPI = retrofit.create(InternalDslAPI::class.java)

    @Provides
    fun provideThreadDispatcher(): ThreadDispatcher = object : ThreadDispatcher {}
}
