/*
 * Fetches the user profile and the account list over two remote APIs and maps each response to
 * domain objects. Each call builds a fresh mapper over the database's payment DAO.
 */
package android.app

import com.valdenia.dsl.data.database.DslDatabase
import com.valdenia.dsl.data.remote.DslDmsAccountAPI
import com.valdenia.dsl.data.remote.DslRmsAPI
import javax.inject.Inject

class CitizenRepository @Inject constructor(
    val api: DslRmsAPI,
    val apiDms: DslDmsAccountAPI,
    val db: DslDatabase
) {

    fun getUserProfile(filter: String) : Observable<UserProfile> {
        val mapper = UserInfoResponseMapper(db.paymentDao)
        return api.getUserInfo(filter).map {
            mapper.toDomain(it)
        }

    }

    fun getUserAccounts() : Observable<List<AccountInfo>> {
        val mapper = UserInfoResponseMapper(db.paymentDao)
        // The account list comes from the second API, not the one used for the profile.
        return apiDms.listUserAccount().map { mapper.toListUserAccountDomain(it) }
    }
}
