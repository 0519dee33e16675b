package android.app

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

/**
 * The document step's base (BaseFragment under its short member names): m1() sets the views up,
 * j1() binds the observers; N1()/L1() set the reference and the status the required documents are
 * asked for, J1() asks for them, n0 holds the document groups built from the answer, I1() is the
 * loan-document view model, R0() holds the view's subscriptions.
 */
abstract class g45(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    private val documentViewModel: LoanDocumentViewModel by viewModels()

    /** The document groups of the step, one a required document. */
    var n0: MutableList<DocumentGroup> = mutableListOf()

    /** The reference (report) the documents belong to. */
    var referenceId: String = ""

    /** The status code the required documents are asked for. */
    var formType: String = ""

    abstract fun m1()

    open fun j1() {}

    override fun setupViews() = m1()

    override fun loadData() = j1()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun I1(): LoanDocumentViewModel = documentViewModel

    fun N1(refId: String) {
        referenceId = refId
    }

    fun L1(status: String) {
        formType = status
    }

    /** Asks for the documents the reference requires (function name and person type optional). */
    fun J1(functionName: String?, personTypeCode: String?) {
        documentViewModel.requestDocument(referenceId, formType, functionName, personTypeCode)
    }

    /** The subscriptions that end with the view (BaseFragment's loading dialog holds them). */
    fun R0(): LoadingDialog = loadingDialog
}
