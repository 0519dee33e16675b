package android.app

import javax.inject.Inject

/** Keeps the user's profile as loaded (a()) in the session, which the screens read as the user. */
class rf3 @Inject constructor(private val store: LoanApplicationStore) {
    fun a(userInfo: m83) = store.setSelectedProduct(userInfo)
}
