package android.app

import android.content.Context
import com.valdenia.dsl.data.database.DslDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The local database `dsl.db` (as LoanViewBinder.kt's provideDatabase(context) builds it) and its
 * DAOs, for Hilt.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): DslDatabase =
        android.app.provideDatabase(context)

    /** The master-group DAO. */
    @Provides
    fun provideMasterDataDao(db: DslDatabase): ItemStore = db.paymentDao

    /** The province DAO. */
    @Provides
    fun provideProvinceDao(db: DslDatabase): ItemRepository = db.documentDao
}
