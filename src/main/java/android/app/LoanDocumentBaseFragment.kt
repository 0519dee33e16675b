/*
 * Renders loan document groups as rows, tracks each document's upload status and decides when
 * submit is enabled. onItemBound opens the upload sheet for a group, onDocumentBound lists a
 * stored document under its row, and addDocumentToGroup records an upload result. itemViews,
 * statusByDocId, documentGroups and currentActionItemView are the shared state, and
 * refreshUploadState rebuilds the row icons and the submit flag from them. One of the bind lambdas
 * must run before addUploadItemView, since currentActionItemView is lateinit.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslLinearLayout
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import javax.inject.Inject
import kotlin.math.ln
import kotlin.math.pow
import th.or.studentloan.app.R

abstract class LoanDocumentBaseFragment(layoutId: Int) : BaseFragment(layoutId) {

    // region Injected / Lazy
    @Inject
    lateinit var injectedDependency: DocumentUploadService

    /**
     * Built once, so every onItemBound reshows the same sheet with a new group set on it.
     */
    val documentHelper by lazy { UploadOptionSheet.newInstance() }

    val viewModel: LoanDocumentViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    val progressView by lazy { UploadViewState(requireContext()) }

    /**
     * Marks the document SUCCESS, makes its row current and appends an entry showing the name, the
     * id as tag, and the size. Tapping the entry fetches the file; the close icon removes it, or
     * is hidden when the document is uneditable. The subclass hook runs before these are set, and
     * the refresh runs last so the icons and submit reflect the new document.
     */
    val onDocumentBound: (DocumentDetail, View) -> Unit = { doc: DocumentDetail, itemView: View ->
        statusByDocId[doc.docId] = UploadStatus.SUCCESS
        itemViews[doc.topicId + doc.docType] = itemView

        currentActionItemView = ActionItemBinding.bind(itemView)
        currentActionItemView.attachedLayout.toVisible()

        val dv = addUploadItemView()

        val tvProgress = dv.findViewById<TextView>(R.id.tvProgress)
        val tvSize = dv.findViewById<TextView>(R.id.tvSize)
        val closeView = dv.findViewById<ImageView>(R.id.ivClose)

        onDocumentItemBound(itemView, doc)

        val uploadRequest = UploadRequest(
            docId = doc.docId,
            docType = doc.docType,
            referenceId = referenceId,
            topicCode = doc.topicId,
            filename = doc.docName
        )


        dv.setOnClickListener { viewModel.fetchDocument(referenceId, doc.docId, doc.topicId, formType) }

        tvProgress.text = doc.docName
        tvProgress.tag = doc.docId
        tvSize.text = "ขนาดไฟล์ ${formatFileSize(doc.size.toInt())}"

        if (!doc.uneditableFlag)
            closeView.setOnClickListener { handleAttachClick(dv, uploadRequest) }
        else
            closeView.toGone()

        refreshUploadState()
    }

    protected open fun onDocumentItemBound(itemView: View, doc: DocumentDetail) {
        // Can Override in Sub-class
    }

    /**
     * Makes this row the current target, so the entry for the sheet's pick lands under it, then
     * opens the sheet for the group.
     */
    val onItemBound: (DocumentUploadGroup, View) -> Unit = { data: DocumentUploadGroup, itemView: View ->
        itemViews[data.topicId + data.documentType] = itemView

        currentActionItemView = ActionItemBinding.bind(itemView)
        documentHelper.setUploadGroup(data)
        documentHelper.show(childFragmentManager, null)
    }

    val onFormSelected: (String, DocumentUploadGroup) -> Unit = { form: String, group: DocumentUploadGroup ->
        viewModel.updateDocumentField(form, referenceId, formType, group)
    }

    /**
     * Set by either bind lambda; reading it earlier throws, because it is lateinit.
     */
    lateinit var currentActionItemView: ActionItemBinding
    var totalUploadSize: Long = 0L

    /**
     * Keys join topicId and type with no separator, e.g. "T1" and "ID" give "T1ID";
     * refreshUploadState looks rows up the same way.
     */
    protected var itemViews = mutableMapOf<String, View>()
    protected var statusByDocId = mutableMapOf<String, UploadStatus>()
    var documentGroups: MutableList<DocumentUploadGroup> = mutableListOf()

    var formType: String = "LN_APV"
    var referenceId: String = ""
    // endregion

    abstract override fun initViews()

    // region Lifecycle
    override fun onStart() {
        super.onStart()
        // Runs on every start, so initViews repeats each time the fragment restarts.
        initViews()
    }
    // endregion

    // region Internal helpers
    fun addUploadItemView(): SavedStateLinearLayout {
        val dv = SavedStateLinearLayout(requireContext())
        currentActionItemView.attachedLayout.addView(dv)
        return dv
    }

    fun formatFileSize(bytes: Int): String {
        val sizes = listOf("Bytes", "KB", "MB", "GB", "TB")
        // Zero is handled first: ln(0) is negative infinity, which would turn into an invalid
        // index.
        if (bytes == 0) return "0 Byte"
        // i is the power of 1024 at or below the size: 1536 gives ln 1536 / ln 1024 ≈ 1.06, so i =
        // 1 and 1.5 KB is shown. An Int input keeps i at 3 (GB) or less.
        val i = Math.floor(ln(bytes.toDouble()) / ln(1024.0)).toInt()
        return "${(bytes / 1024.0.pow(i.toDouble())).formatAmount()} ${sizes[i]}"
    }

    /**
     * A failed remote delete leaves the entry on screen and shows the error's code and
     * description.
     */
    fun handleAttachClick(dv: SavedStateLinearLayout, uploadRequest: UploadRequest) {
        // Rows the server has not confirmed are only removed locally. Confirmed rows are deleted
        // remotely first and removed only in onComplete.
        if (statusByDocId[uploadRequest.docId] != UploadStatus.SUCCESS)
            removeUploadItem(dv, uploadRequest)
        else
            viewModel.deleteDocument(
                docId = uploadRequest.docId,
                refId = uploadRequest.referenceId,
                topicId = uploadRequest.topicId,
                appStatusCode = formType,
                onStart = { showLoading() },
                onComplete = {
                    dismissLoading()
                    removeUploadItem(dv, uploadRequest)
                },
                onFailure = { e ->
                    dismissLoading()
                    val error = e.toError()
                    showAlert(code = error.resultCode, message = error.desc, onConfirm = {})
                }
            )
    }

    fun removeUploadItem(
        dv: SavedStateLinearLayout,
        uploadRequest: UploadRequest
    ) {
        val parentView = dv.parent as DslLinearLayout
        val childCount = parentView.childCount

        parentView.removeView(dv)

        var hasUpload = false
        // childCount was read before the removal, so the last index lies past the end, where
        // getChildAt gives null and the check fails. Child 0 is skipped, and the layout hides when
        // no entry remains from index 1 on.
        for (i in 1 until childCount) {
            val view = parentView.getChildAt(i)
            if (view is SavedStateLinearLayout)
                hasUpload = true
        }

        if (!hasUpload)
            parentView.toGone()

        val docId = uploadRequest.docId
        val documentType = uploadRequest.documentType

        // Dropping the document from the first group of its type lets refreshUploadState show that
        // group as empty again.
        statusByDocId.remove(docId)
        val group = documentGroups.find { it.documentType == documentType }
        group?.let { it.requestDocuments = it.requestDocuments.filterNot { doc -> doc.docId == docId } }

        refreshUploadState()
    }

    fun refreshUploadState(): Boolean {
        // With no statuses at all, submit stays disabled whatever the groups hold.
        var overAllSuccess = statusByDocId.isNotEmpty()

        documentGroups.forEachIndexed { index, it ->
            if (it.requestDocuments.isNotEmpty()) {
                // A group with documents but no bound row is skipped and leaves the result
                // unchanged.
                val itemView = itemViews[it.topicId + it.documentType] ?: return@forEachIndexed
                val itemBinding = ActionItemBinding.bind(itemView)

                Logger2.d("changeToIconSuccess = ${it.topicId + it.documentType}")
                val context = itemBinding.numberText.context ?: return@forEachIndexed
                itemBinding.numberText.apply {
                    background = context.getDrawable(R.drawable.ic_passed)
                    text = ""
                }
                itemBinding.buttonAttach.apply {
                    setBackgroundResource(R.drawable.button_border_primary)
                    applyColor(R.color.colorBlue)
                    setText(R.string.document_attach_file_more)
                }
            } else {
                val itemView = itemViews[it.topicId + it.documentType]
                // 1-based position of the first group with this documentType: the third group
                // shows 3 unless an earlier group has the same type.
                val docNumber = documentGroups.indexOfFirst { doc -> doc.documentType == it.documentType } + 1

                if (itemView != null) {
                    val itemBinding = ActionItemBinding.bind(itemView)
                    Logger2.d("changeToIconNotUploadYet = ${it.topicId + it.documentType}")
                    val context = itemBinding.numberText.context
                    if (context != null) {
                        itemBinding.numberText.apply {
                            background = context.getDrawable(R.drawable.circle_document)
                            text = docNumber.toString()
                        }
                        itemBinding.buttonAttach.apply {
                            setBackgroundResource(R.drawable.selector_button_primary)
                            applyColor(R.color.colorWhite)
                            setText(R.string.document_attach_file)
                        }
                    }
                }

                // An empty group blocks submit even when its row is unbound.
                overAllSuccess = false
            }
        }

        // The size test is strict: 10485759 bytes passes, but exactly 10485760 (10 × 1024 × 1024)
        // fails.
        if (overAllSuccess) {
            // No status may be at ordinal 1 or 3 and the total size must stay below 10 MB
            overAllSuccess =
                (statusByDocId.isNotEmpty() && statusByDocId.values.all { status ->
                    status.ordinal != 1 && status.ordinal != 3
                }) && totalUploadSize < 10485760L
        }

        viewModel.submitEnabled.value = overAllSuccess
        return overAllSuccess
    }

    fun addDocumentToGroup(
        uploadRequest: UploadRequest,
        documentType: String,
        status: UploadStatus,
        response: LoanUploadDocumentResponse?
    ) {
        val docId = uploadRequest.docId

        // Kept under the local id when there is no response.
        statusByDocId[docId] = status

        if (response != null) {
            statusByDocId.remove(docId)

            val newDocId = response.docId
            // Changed in place, so later reads of this request, like handleAttachClick's status
            // lookup, use the server id.
            uploadRequest.docId = newDocId
            statusByDocId[newDocId] = status
            val requestDocument = DocumentDetail(
                docFormat = response.format,
                docId = response.docId,
                docName = response.name,
                docType = documentType,
                refId = referenceId,
                size = response.size,
                topicId = uploadRequest.topicId,
            )
            // With no group of this type the detail is not listed, but its status stays recorded.
            documentGroups.find { it.documentType == documentType }
                ?.let { it.requestDocuments = it.requestDocuments + requestDocument }
        }
    }

    override fun setupViews() {
        viewModel.getDocumentFile().observe(viewLifecycleOwner, FileDownloadObserver(this))

        // A file picked in the sheet is checked, listed under the topic last bound and sent
        // (DocumentUploadConsumer2 -> DocumentUploadService); DocumentLoadObserver takes the answer.
        // Through the event's own f(), so each pick is handled once (a later screen's observer does not get it again).
        sharedViewModel.events.f(viewLifecycleOwner, DocumentUploadConsumer2(this))
    }
    // endregion

    // region Public/Protected API
    /**
     * Requests the documents for the current reference id and form type.
     */
    protected fun requestDocumentList(refId: String?, formType: String?) {
        // The formType parameter shadows the property, so the qualified name picks the fragment's
        // value; the stored ids go first and the caller's pair second.
        viewModel.requestDocument(referenceId, this@LoanDocumentBaseFragment.formType, refId, formType)
    }
    // endregion
}
