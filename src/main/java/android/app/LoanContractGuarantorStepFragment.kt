package android.app

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel

/**
 * The guarantor step's base (the decompiled HiltLoanContractGuarantorFragmentBase over the
 * document-upload base, as a thin adapter over the steps' base): documentViewModel holds the
 * guarantor's documents, referenceId and formType say which document form they belong to;
 * getContractViewModel() is the contract shared by the steps. documentGroups are the topics the
 * guarantor's documents are asked under; the three callbacks are what the groups' adapter
 * (DocumentGuarantorObserver) calls: a form or example tapped is downloaded, a file already stored
 * is listed under its topic, and the attach button keeps the topic's row. Uploading the
 * guarantor's files is not in the build (see README).
 */
abstract class LoanContractGuarantorStepFragment(@LayoutRes layoutId: Int) : LoanContractStepFragment(layoutId) {

    val documentViewModel: GuarantorDocumentsViewModel by viewModels()

    private val stepContractViewModel: LoanContractViewModel by activityViewModels()

    var referenceId: String = ""
        private set

    var formType: String = ""
        private set

    fun setReferenceId(value: String) {
        referenceId = value
    }

    fun setFormType(value: String) {
        formType = value
    }

    fun getContractViewModel(): LoanContractViewModel = stepContractViewModel

    var documentGroups: MutableList<DocumentUploadGroup> = mutableListOf()

    /** The rows of the topics, keyed by topicId + documentType. */
    val itemViews = mutableMapOf<String, View>()

    val onFormSelected: (String, DocumentUploadGroup) -> Unit = { form, group ->
        documentViewModel.fetchForm(form, referenceId, formType, group)
    }

    val onDocumentBound: (DocumentDetail, View) -> Unit = { doc, itemView ->
        itemViews[doc.topicId + doc.docType] = itemView
        val row = ItemDocumentFormBinding.bind(itemView)
        row.attachedLayout.addView(TextView(itemView.context).apply { text = doc.docName; tag = doc.docId })
        row.attachedLayout.visibility = View.VISIBLE
    }

    val onItemBound: (DocumentUploadGroup, View) -> Unit = { group, itemView ->
        itemViews[group.topicId + group.documentType] = itemView
    }
}
