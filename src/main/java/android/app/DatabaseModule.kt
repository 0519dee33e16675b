package android.app

import android.content.Context
import androidx.room.Room
import com.valdenia.dsl.data.database.DslDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The local database `dsl.db` and its DAOs. It stands for provideDatabase(context) of
 * LoanViewBinder.kt, built the same way, until that file is in the build.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): DslDatabase {
        val databaseBuilder = Room.databaseBuilder(context, DslDatabase::class.java, "dsl.db")
        return databaseBuilder.run {
            fallbackToDestructiveMigration()
            allowMainThreadQueries()
            build()
        }
    }

    /** The master-group DAO. */
    @Provides
    fun provideMasterDataDao(db: DslDatabase): ItemStore = db.paymentDao

    /** The province DAO. */
    @Provides
    fun provideProvinceDao(db: DslDatabase): ItemRepository = db.documentDao
}
