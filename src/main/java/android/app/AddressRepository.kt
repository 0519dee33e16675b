package android.app

import com.valdenia.dsl.data.remote.DslDmsAccountAPI
import javax.inject.Inject

/** Where the account use cases reach the server's account API and the stored master data. */
class AddressRepository @Inject constructor(
    val apiDms: DslDmsAccountAPI,
    val masterDataDao: ItemStore
)
