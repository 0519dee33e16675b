package android.app

import com.valdenia.dsl.data.remote.DslDmsRestructureAPI
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/** What the borrower dashboard's use cases ask for that no @Inject constructor makes. */
@Module
@InstallIn(SingletonComponent::class)
abstract class BorrowerDashboardModule {
    /** The request-summary use case asks for its repository under the marker type. */
    @Binds
    abstract fun bindRequestStatusRepository(repository: RequestStatusRepositoryImpl): EmptyMarker4

    companion object {
        @Provides
        fun provideRestructureApi(retrofit: Retrofit): DslDmsRestructureAPI =
            retrofit.create(DslDmsRestructureAPI::class.java)

        /** The master data the request-status names are read from. */
        @Provides
        fun provideMasterDataHolder(dao: ItemStore): MasterDataHolder2 = MasterDataHolder2(dao)
    }
}
