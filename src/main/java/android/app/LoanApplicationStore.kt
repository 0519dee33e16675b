/*
 * Declares getters and setters for the signed-in session's values, and no implementation is given
 * here. The last-saved id, status message, summary, selected product, selected member and the auth
 * token and display name being set may be null; the draft values, the member list and the step
 * label may not.
 */
package android.app

/** The session of the signed-in user, kept in memory while the app runs. */
interface LoanApplicationStore {
    fun getLastSavedId(): String?
    fun setAuthToken(authToken: String?)
    fun getStatusMessage(): String?
    fun setDisplayName(displayName: String?)
    fun getSummary(): RoleItem?
    fun setSummary(summary: RoleItem?)
    fun getSelectedProduct(): UserInfo?
    fun setSelectedProduct(selectedProduct: UserInfo?)
    fun getSelectedMember(): UserAccount?
    fun setSelectedMember(selectedMember: UserAccount?)
    fun getDraftValues(): HashMap<String, String>
    fun setDraftValues(draftValues: HashMap<String, String>)
    /**
     * The type admits no null list, so a caller gets an empty list, not null, when there are no
     * members.
     */
    fun getMembers(): List<UserAccount>
    fun setMembers(members: List<UserAccount>)
    fun getStepLabel(): String
    fun setStepLabel(stepLabel: String)
}
