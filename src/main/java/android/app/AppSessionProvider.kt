/*
 * Declares a paired getter and setter for every piece of session state, from the auth token to the
 * draft form values; the interface holds no storage of its own.
 */
package android.app

interface AppSessionProvider {
    fun getAuthToken(): String?
    fun getDisplayName(): String?
    fun getSelectedProduct(): UserProfile?
    fun getSelectedMember(): AccountInfo?
    fun getMembers(): List<AccountInfo>
    fun getStepLabel(): String
    fun getSummary(): SaveSessionParams?
    fun getDraftValues(): HashMap<String, String>
    fun setAuthToken(token: String?)
    fun setDisplayName(displayName: String?)
    fun setSelectedProduct(product: UserProfile?)
    fun setSelectedMember(member: AccountInfo?)
    fun setMembers(members: List<AccountInfo>)
    fun setStepLabel(stepLabel: String)
    fun setSummary(summary: SaveSessionParams?)
    fun setDraftValues(draftValues: HashMap<String, String>)
}
