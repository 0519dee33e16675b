package android.app

import android.view.View
import androidx.annotation.LayoutRes
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

/**
 * The document step's base under its short member names, a thin adapter over the document-upload
 * base (LoanDocumentBaseFragment, which keeps the topics, attaches files through the picker sheet
 * and uploads them to the LOS): m1() sets the views up (after the base's own setup), j1() binds the
 * observers; N1()/L1() set the reference and the status (the base's referenceId/formType), J1()
 * asks for the required documents, n0 is the base's documentGroups, I1() its loan-document view
 * model, R0() holds the view's subscriptions.
 */
abstract class g45(@LayoutRes layoutId: Int) : LoanDocumentBaseFragment(layoutId) {

    /** The document groups of the step, one a required document. */
    var n0: MutableList<DocumentGroup>
        get() = documentGroups
        set(value) {
            documentGroups = value
        }

    abstract fun m1()

    open fun j1() {}

    override fun setupViews() {
        super.setupViews()
        m1()
    }

    override fun loadData() = j1()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun I1(): LoanDocumentViewModel = viewModel

    fun N1(refId: String) {
        referenceId = refId
    }

    fun L1(status: String) {
        formType = status
    }

    /** Asks for the documents the reference requires (function name and person type optional). */
    fun J1(functionName: String?, personTypeCode: String?) = requestDocumentList(functionName, personTypeCode)

    /** The subscriptions that end with the view (BaseFragment's loading dialog holds them). */
    fun R0(): LoadingDialog = loadingDialog
}
