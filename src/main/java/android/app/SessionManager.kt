package android.app

/** The in-memory session as one Session: the signed-in user, the selected account, role, token and key. */
class SessionManager(private val store: LoanApplicationStore) {
    val session: Session
        get() = Session().apply {
            publicKey = store.getLastSavedId()
            accessToken = store.getStatusMessage()
            role = store.getSummary()
            userInfo = store.getSelectedProduct()
            userAccount = store.getSelectedMember()
        }
}
