package android.app

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The document downloader of the notification screens (DslPushAPI comes from HomeModule). */
@Module
@InstallIn(SingletonComponent::class)
object NotificationModule {
    @Provides
    fun provideDocumentDownloader(@ApplicationContext context: Context): DocumentDownloader = DocumentDownloader(context)
}
