/*
 * Holds the loan adjustment state as observable values, with getters that return their current
 * values.
 */
package android.app

class LoanDetailViewModel : BaseViewModel() {

    /**
     * These are var fields, so replacing one with a new LiveValue leaves existing observers on the
     * old one.
     */
    var items = LiveValue<List<AdjustmentReason>>()
    var adjustment = LiveValue<AdjustmentRequestStatus?>()
    var selectedItem = LiveValue<AdjustmentCreateRequestInfo>()
    var errorInfo = LiveValue<DocumentTopicResult?>()
    val message = LiveValue<String?>()

    fun getSelectedItem(): AdjustmentCreateRequestInfo? {
        return selectedItem.value
    }

    fun getAdjustment(): AdjustmentRequestStatus? {
        return adjustment.value
    }

    /**
     * Returns an empty list instead of null when no reasons have been set yet.
     */
    fun getItems(): List<AdjustmentReason> {
        return items.value ?: emptyList()
    }


}
