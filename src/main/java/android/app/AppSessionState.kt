/*
 * Keeps session and application data in memory as plain mutable fields behind the
 * LoanApplicationStore interface. Each field has a getter and a setter, and the setter replaces
 * the whole value. Nothing is persisted, so values last only as long as this instance, and reads
 * return whatever the latest setter stored.
 */
package android.app

class AppSessionState : LoanApplicationStore {

    /**
     * Written by setAuthToken and read through getLastSavedId. It stays null until a token is set.
     */
    private var lastSavedId: String? = null
    /**
     * Written by setDisplayName and read through getStatusMessage.
     */
    private var statusMessage: String? = null
    private var summary: RoleItem? = null
    private var selectedProduct: UserInfo? = null
    private var selectedMember: UserAccount? = null
    /**
     * setDraftValues stores the caller's map itself, so later changes the caller makes to that map
     * show through getDraftValues.
     */
    private var draftValues: HashMap<String, String> = hashMapOf()
    private var members: List<UserAccount> = listOf()
    /**
     * Starts as an empty string rather than null, unlike the other text fields.
     */
    private var stepLabel: String = ""

    override fun getLastSavedId() = lastSavedId
    override fun setAuthToken(authToken: String?) {
        lastSavedId = authToken
    }

    override fun getStatusMessage() = statusMessage
    override fun setDisplayName(displayName: String?) {
        statusMessage = displayName
    }

    override fun getSummary() = summary
    override fun setSummary(summary: RoleItem?) {
        this.summary = summary
    }

    override fun getSelectedProduct() = selectedProduct
    override fun setSelectedProduct(selectedProduct: UserInfo?) {
        this.selectedProduct = selectedProduct
    }

    override fun getSelectedMember() = selectedMember
    override fun setSelectedMember(selectedMember: UserAccount?) {
        this.selectedMember = selectedMember
    }

    override fun getDraftValues() = draftValues
    override fun setDraftValues(draftValues: HashMap<String, String>) {
        this.draftValues = draftValues
    }

    override fun getMembers(): List<UserAccount> {
        return members
    }

    override fun setMembers(members: List<UserAccount>) {
        this.members = members
    }

    override fun getStepLabel(): String {
        return stepLabel
    }

    override fun setStepLabel(stepLabel: String) {
        this.stepLabel = stepLabel
    }
}
