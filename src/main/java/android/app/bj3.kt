package android.app

/**
 * The adjustment activity's shared view model under its short name: LoanDetailViewModel, which the
 * confirm and detail screens read under its readable members.
 */
typealias bj3 = LoanDetailViewModel

/** The reasons the landing screen loaded (getItems). */
fun LoanDetailViewModel.e(): List<AdjustmentReason> = getItems()

/** The request being filled in: reason, then amount (selectedItem; the amount screen may post none). */
@Suppress("UNCHECKED_CAST")
val LoanDetailViewModel.e: LiveValue<AdjustmentCreateRequestInfo?> get() = selectedItem as LiveValue<AdjustmentCreateRequestInfo?>

/** The request being filled in, or null (getSelectedItem). */
fun LoanDetailViewModel.c(): AdjustmentCreateRequestInfo? = getSelectedItem()

/** The deduction status the landing screen loaded (getAdjustment). */
fun LoanDetailViewModel.d(): AdjustmentRequestStatus? = getAdjustment()

/** The server's answer to the request sent, read by the complete screen (errorInfo). */
val LoanDetailViewModel.f: LiveValue<DocumentTopicResult?> get() = errorInfo

/** The request number picked in the history, read by the detail screen (message). */
val LoanDetailViewModel.g: LiveValue<String?> get() = message
