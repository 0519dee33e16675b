/*
 * Runs a screen where the user attaches documents to a postpone or suspension request and may
 * continue only once the attachments meet the rules. loadData asks the view models for the
 * required document list and for files already attached. loadDocumentGroups merges the required
 * documents, the topic master data and the uploaded files into sections for the adapter, but only
 * once the results it needs hold data. The adapter callbacks store each row's view in
 * itemViewsByKey, add rows for uploaded files and open the upload sheet. uploadStatuses,
 * documentGroups and totalUploadedSize are shared state kept in step by registerDocumentUpload and
 * removeDocumentFromGroup, and refreshButtonState reads all three to enable or disable Next.
 */
package com.valdenia.dsl.presentation.requestdocument

import android.app.AttachmentHistoryAdapter
import android.app.DocumentSection
import android.app.DmsCommonRepository2
import android.app.DocumentBaseFragment
import android.app.DocumentDeleteClickListener
import android.app.DocumentDetail
import android.app.DocumentGroup
import android.app.DocumentUploadClickListener
import android.app.DocumentUploadCompletion
import android.app.DocumentUploadGroup
import android.app.DocumentUploadLoadingAction
import android.app.DocumentUploadObserver4
import android.app.DocumentUploadObserver5
import android.app.DocumentUploadStateObserver
import android.app.DocumentUploadStateObserver2
import android.app.EventViewModel
import android.app.FragmentDocumentUploadBinding
import android.app.ItemDocumentUploadBinding
import android.app.LoanDisbursementDetailViewModel2
import android.app.MasterDataInfo
import android.app.PostponeInfo
import android.app.RequestType
import android.app.RequireDocument
import android.app.Resource
import android.app.SavedStateLinearLayout
import android.app.SuspensionInfo
import android.app.UploadDocumentResponse
import android.app.UploadOptionSheet
import android.app.UploadRequest
import android.app.UploadStatus
import android.app.UploadViewState
import android.app.formatAmount
import android.app.hasData
import android.app.getDocuments
import android.app.deleteDocument
import android.app.postponeRequest
import android.app.requireDocument
import android.app.suspensionRequest
import android.app.getItems
import android.app.getMasterDataViewModel
import android.app.showShimmerRecycler

import android.view.View
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import dagger.hilt.android.AndroidEntryPoint
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.orNull
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisable
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.withClick
import com.valdenia.dsl.core.platform.widget.DslLinearLayout
import com.valdenia.dsl.presentation.requestdocument.viewmodel.DeleteDocumentViewModel
import com.valdenia.dsl.presentation.requestdocument.viewmodel.DocumentViewModel

import javax.inject.Inject

import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow

import th.or.studentloan.app.R

/**
 * Views are reached through binding, which loadData assigns, so any member that touches binding
 * must run after loadData.
 */
@AndroidEntryPoint
class DocumentUploadFragment :
    DocumentBaseFragment(R.layout.fragment_document_upload) {

    lateinit var binding: FragmentDocumentUploadBinding

    @Inject
    lateinit var viewModelFactory: DmsCommonRepository2

    /**
     * Assigned in loadData and fed the sections built by loadDocumentGroups.
     */
    lateinit var documentGroupAdapter: AttachmentHistoryAdapter
    /**
     * Assigned only in loadDocumentGroups once the needed results hold data; refreshButtonState,
     * removeDocumentFromGroup and registerDocumentUpload read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentGroups: List<DocumentSection>
    /**
     * Keys join topicId and groupId into one string, so topic "T1" with group "G2" gives "T1G2";
     * binding the same row again overwrites the entry.
     */
    var itemViewsByKey: MutableMap<String, View> = LinkedHashMap()
    /**
     * Created in loadData over the recycler and hidden once loadDocumentGroups has all its data.
     */
    var shimmerLoader: RecyclerViewSkeletonScreen? = null
    /**
     * refreshButtonState checks every entry in this map.
     */
    var uploadStatuses: MutableMap<String, UploadStatus> = LinkedHashMap()
    /**
     * Row that createActionItemView adds into; each adapter callback rebinds it, so it always
     * points at the last row bound or tapped.
     */
    lateinit var currentActionItemView: ItemDocumentUploadBinding
    /**
     * Grows by each uploaded file's size in onUploadedItemBound and is checked against the 10 MB
     * limit in refreshButtonState.
     */
    var totalUploadedSize = 0L
    /**
     * One sheet instance serves every attach tap; setUploadGroup runs before show so the sheet
     * holds the tapped group.
     */
    val uploadOptionSheet by lazy { UploadOptionSheet.newInstance() }
    val eventViewModel by activityViewModels<EventViewModel>()
    val requestViewModel by activityViewModels<LoanDisbursementDetailViewModel2>()
    val deleteDocumentViewModel by viewModels<DeleteDocumentViewModel>()
    val documentViewModel by viewModels<DocumentViewModel>()
    /**
     * requireContext throws if the fragment is detached, so the first access must happen while
     * attached.
     */
    val uploadViewState by lazy { UploadViewState(requireContext()) }


    /**
     * Called on an attach tap: records the row, makes it the current row for later
     * createActionItemView calls, then opens the sheet for that group.
     */
    val onAttachItemBound: (DocumentUploadGroup, View) -> Unit = { data, itemView ->
        itemViewsByKey[data.topicId + data.groupId] = itemView
        currentActionItemView = ItemDocumentUploadBinding.bind(itemView)
        uploadOptionSheet.setUploadGroup(data)
        uploadOptionSheet.show(childFragmentManager, null)
    }

    /**
     * Called once per already uploaded file: adds a file row under the topic, registers it as
     * SUCCESS, adds its size to the total and then refreshes the Next button and the attach
     * button.
     */
    val onUploadedItemBound: (DocumentDetail, View) -> Unit = { doc, itemView ->

        itemViewsByKey[doc.topicId + doc.groupId] = itemView

        currentActionItemView = ItemDocumentUploadBinding.bind(itemView)
        currentActionItemView.attachedLayout.toVisible()
        val actionItemView = createActionItemView()

        val tvProgress = actionItemView.findViewById<TextView>(R.id.tvProgress)
        val tvSize = actionItemView.findViewById<TextView>(R.id.tvSize)

        val uploadRequest = UploadRequest(
            docId = doc.docId,
            docType = doc.docType,
            referenceId = doc.refId,
            topicCode = doc.topicId,
            filename = doc.docName,
            fileSize = doc.size.toLong()
        )
        uploadRequest.groupId = doc.groupId

        actionItemView.setOnClickListener(DocumentUploadClickListener(this, doc))

        tvProgress.text = doc.docName
        tvProgress.tag = doc.docId
        tvSize.text = "ขนาดไฟล์ ${formatFileSize(doc.size.toInt())}"

        totalUploadedSize += doc.size

        registerDocumentUpload(uploadRequest.docId, uploadRequest.groupId, uploadRequest.docType, UploadStatus.SUCCESS)
        refreshButtonState()
        setAttachButtonDone(doc.topicId, uploadRequest.groupId)

        val ivClose = actionItemView.findViewById<ImageView>(R.id.ivClose)

        when (requestViewModel.currentPostponeState()?.requestStatus) {
            "DRAF" -> {
                // Deleting is possible only while the request status is "DRAF"; the listener
                // receives the name view whose tag holds the document id.
                ivClose.setOnClickListener(DocumentDeleteClickListener(this, tvProgress, actionItemView, uploadRequest))
            }
            else -> {
                // For any other status, including a null request state, the close icon is hidden,
                // so the file cannot be removed.
                ivClose.toGone()
            }
        }
    }

    /**
     * Passes the example id and topic to loadDocument; this callback does not read the result.
     */
    val onFileDetailsRequested: (String, String) -> Unit = { exId, topicId ->
        documentViewModel.loadDocument(exId, topicId)
    }

    /**
     * The fragment is passed in explicitly, so the listener classes can call this with the
     * fragment they hold.
     */
    fun onDocumentActionClicked(
        fragment: DocumentUploadFragment,
        itemView: SavedStateLinearLayout,
        data: UploadRequest,
    ) {

        // A document with no entry in uploadStatuses gives null and takes the local-removal
        // branch.
        when (fragment.uploadStatuses[data.docId]) {
            UploadStatus.SUCCESS -> {
                // The tag was set to the server document id in onUploadedItemBound, so the server
                // delete uses that id, not the request's docId.
                val tvName = itemView.findViewById<TextView>(R.id.tvProgress)
                fragment.deleteDocumentViewModel.deleteDocument(
                    docId = tvName.tag.toString(),
                    refId = data.referenceId,
                    topicId = data.topicCode,
                    onStart = DocumentUploadLoadingAction(fragment),
                    onComplete = DocumentUploadCompletion(fragment, data, itemView),
                    onFailure = { e ->
                        fragment.dismissLoading()
                        val error = e.toError()
                        fragment.showAlert(code = error.resultCode, message = error.desc, onConfirm = {})
                    }
                )
            }

            else -> {
                // Files not confirmed as SUCCESS exist only locally, so the row is removed and the
                // document is dropped from uploadStatuses and its topic without a server call.
                fragment.removeActionItemView(itemView)
                fragment.removeDocumentFromGroup(
                    docId = data.docId,
                    topicId = data.topicCode,
                    groupId = data.groupId
                )
                fragment.refreshButtonState()
            }
        }
    }

    /**
     * Adds an empty row to the current row's attached layout; currentActionItemView must already
     * be bound, or this throws.
     */
    fun createActionItemView(): SavedStateLinearLayout {
        return SavedStateLinearLayout(requireContext()).also {
            currentActionItemView.attachedLayout.addView(it)
        }
    }

    /**
     * Example: 1536 gives ln(1536)/ln(1024) ≈ 1.06, so index 1, and 1536/1024 = 1.5 is formatted
     * with "KB". An Int cannot reach 1024^4, so the index never passes 3 ("GB"). A negative size
     * makes ln return NaN, which converts to index 0, so it is shown in Bytes.
     */
    fun formatFileSize(size: Int): String {
// Define storage size units
        val sizes = arrayOf("Bytes", "KB", "MB", "GB", "TB")

// Handle edge case for zero bytes
        if (size == 0) return "0 Byte"

// Calculate the unit index from the base-1024 logarithm
        val index = floor(ln(size.toDouble()) / ln(1024.0)).toInt()

// Format and return the size with the unit
        return "${(size.toDouble() / 1024.0.pow(index)).formatAmount()} ${sizes[index]}"
    }

    /**
     * Does nothing when no row is stored for the key; otherwise restyles the button to the
     * bordered blue "attach more" look.
     */
    fun setAttachButtonDone(topicCode: String, groupId: String) {
        itemViewsByKey[topicCode + groupId]?.let {
            val attachItemView = ItemDocumentUploadBinding.bind(it)
            attachItemView.buttonAttach.setBackgroundResource(R.drawable.button_border_primary)
            attachItemView.buttonAttach.applyColor(R.color.colorBlue)
            attachItemView.buttonAttach.setText(R.string.document_attach_file_more)
        }
    }

    /**
     * The topic is searched only within the section whose value equals groupId; if either lookup
     * fails, only the status entry is removed.
     */
    fun removeDocumentFromGroup(docId: String, topicId: String, groupId: String) {
        uploadStatuses.remove(key = docId)
        documentGroups.firstOrNull { it.value == groupId }?.documents?.firstOrNull { it.topicId == topicId }
            ?.let { it.requestDocuments = it.requestDocuments.filterNot { doc -> doc.docId == docId } }
    }


    /**
     * childCount is read before the removal, so the loop checks every child that was there before.
     */
    fun removeActionItemView(itemView: SavedStateLinearLayout) {
        val parent = itemView.parent as DslLinearLayout
        val childCount = parent.childCount
        parent.removeView(itemView)

        var emptyDocument = true
        // Index 0 is skipped; indexes past the new child count return null from getChildAt and
        // fail the type check.
        for (i in 1 until childCount) {
            if (parent.getChildAt(i) is SavedStateLinearLayout) {
                emptyDocument = false
                break
            }
        }

        // The container is hidden only when no other file row is left in it.
        if (emptyDocument) parent.toGone()
    }

    fun registerDocumentUpload(
        oldDocId: String,
        groupId: String,
        docType: String,
        status: UploadStatus,
        uploadResponse: UploadDocumentResponse? = null,
    ) {

        // Without a response this only sets or overwrites the status under the local id.
        uploadStatuses[oldDocId] = status

        // an uploaded file is registered under the id returned by the server
        if (uploadResponse != null) {

            // Removing the local id and adding the server id moves this entry to the end of the
            // iteration order.
            uploadStatuses.remove(oldDocId)
            uploadStatuses[uploadResponse.documentId] = status
            // The extension is the part after the last dot, for example "report.pdf" gives "pdf". A
            // name without a dot gives an empty extension.
            val fileExtension = uploadResponse.name.substringAfterLast('.', "")

            // The new entry is added to the matching topic so that refreshButtonState sees the
            // topic as filled.
            val document = DocumentDetail(
                fileExtension,
                uploadResponse.documentId,
                uploadResponse.name,
                docType,
                "",
                uploadResponse.size,
                uploadResponse.topicId,
            )
            // If no section or topic matches, the status is still recorded but the document list
            // is left as it was.
            documentGroups.firstOrNull { it.value == groupId }?.documents?.find { it.topicId == document.topicId }?.let {
                it.requestDocuments = it.requestDocuments + document
            }
        }

    }

    fun loadDocumentGroups() {

        // Builds one section per distinct groupID, in first-seen order. For example, documents in
        // groups A, A, B give two sections, and A holds two upload groups.
        fun prepareData(
            documents: List<RequireDocument>,
            masterData: List<MasterDataInfo>,
            uploadedDocuments: List<DocumentDetail>,
        ): List<DocumentSection> {
            // A null groupID becomes "" in the section and in each group.
            return documents.distinctBy { it.groupID }.map { group ->
                val uploadGroups = documents.filter { it.groupID == group.groupID }
                    .map { document ->
                        val documentsByTopic =
                            uploadedDocuments.filter { it.topicId == document.topicID }
                        DocumentUploadGroup(
                            formId = document.form,
                            topicId = document.topicID,
                            exampleId = document.example,
                            documentType = document.type,
                            docTitle = masterData.find { it.code == document.topicID }?.display.orEmpty(),
                            docDescription = masterData.find { it.code == document.topicID }?.desc,
                            requireFlag = document.requiredFlag,
                            requestDocuments = documentsByTopic.map {
                                // Changes the uploaded DocumentDetail objects themselves, giving
                                // them the group id of the section they land in.
                                it.also {
                                    it.groupId = group.groupID ?: ""
                                }
                            }.toMutableList()
                        ).also {
                            it.groupId = group.groupID ?: ""
                            it.additionalId = group.additionalID
                        }
                    }
                DocumentSection(
                    group.groupID ?: "",
                    group.groupName ?: "",
                    uploadGroups
                )
            }
        }

        val requireDocumentsState = documentViewModel.documentsResult.value?.hasData() ?: false
        val postponeDocumentState = documentViewModel.requestResult.value?.hasData() ?: false
        val suspensionDocumentState = documentViewModel.suspensionResult.value?.hasData() ?: false
        var hasAllData = false
        // Only POSTPONE and SUSPEND can make hasAllData true; any other type leaves the screen in
        // its loading state.
        when (requestViewModel.currentPostponeState()?.requestType) {
            RequestType.POSTPONE -> {
                hasAllData = requireDocumentsState.orNull() && postponeDocumentState
            }

            RequestType.SUSPEND -> {
                hasAllData = requireDocumentsState.orNull() && suspensionDocumentState
            }

            else -> {}
        }
        if (hasAllData) {
            shimmerLoader?.hide()
            val requireDocument = documentViewModel.getDocuments()
            val masterData = getMasterDataViewModel().getItems("DOCUMENT_TOPIC")
            // Uploaded files come from the result that matches the request type; a result that is
            // not Success gives an empty list.
            val uploadedDocuments = when (requestViewModel.currentPostponeState()?.requestType) {
                RequestType.POSTPONE -> {
                    (documentViewModel.requestResult.value as? Resource.Success<PostponeInfo>)?.data?.postponeRequestDoc ?: emptyList()
                }

                RequestType.SUSPEND -> {
                    (documentViewModel.suspensionResult.value as? Resource.Success<SuspensionInfo>)?.data?.suspendRequestDoc ?: emptyList()
                }

                else -> {
                    emptyList()
                }
            }
            // Replaces documentGroups and the adapter contents on every call that has all data.
            val preparedData = prepareData(requireDocument, masterData, uploadedDocuments)
            documentGroups = preparedData

            documentGroupAdapter.setItems(documentGroups)
        }
    }

    /**
     * Next is enabled only when these all hold: at least one upload is registered, every required
     * topic has a document, no registered upload is FAIL or UPLOADING, and the
     * total size is under 10 MB.
     */
    fun refreshButtonState() {
        // Starts false when nothing is registered, so an empty screen can never enable Next.
        var enabledButton = uploadStatuses.isNotEmpty()
        documentGroups.forEach { groups ->
            groups.documents.forEach {
                if (it.requestDocuments.isNotEmpty()) {
                    val itemView =
                        itemViewsByKey[it.topicId + it.groupId]?.let {
                            ItemDocumentUploadBinding.bind(it)
                        }
                    if (itemView != null) {
                        val context = itemView.tvIndex.context
                        if (context != null) {
                            itemView.tvIndex.background = context.getDrawable(R.drawable.ic_passed)
                            itemView.tvIndex.text = ""
                        }
                    }
                } else {
                    // An empty required topic disables Next; an empty optional topic only resets
                    // its row to the numbered, unattached look.
                    if (it.requireFlag) enabledButton = false
                    itemViewsByKey[it.topicId + it.groupId]?.let { view ->
                        val itemView = ItemDocumentUploadBinding.bind(view)
                        // The number is the topic's position in the required list plus one; a
                        // topic not in the list gives -1 + 1 = 0.
                        val index = documentViewModel.getDocuments()
                            .indexOfFirst { document -> document.topicID == it.topicId } + 1
                        val context = itemView.tvIndex.context
                        if (context != null) {
                            itemView.tvIndex.background = context.getDrawable(R.drawable.circle_document)
                            itemView.tvIndex.text = index.toString()
                            itemView.buttonAttach.setBackgroundResource(R.drawable.selector_button_primary)
                            itemView.buttonAttach.applyColor(R.color.colorWhite)
                            itemView.buttonAttach.setText(R.string.document_attach_file)
                        }
                    }
                }
            }
        }

        if (enabledButton) {
            // every registered upload is checked; the total size must stay under 10 MB
            val firstUploadDone = uploadStatuses.values.all { status ->
                status != UploadStatus.FAIL && status != UploadStatus.UPLOADING
            }
            // 10485760 is 10 × 1024 × 1024; reaching it exactly keeps Next disabled.
            enabledButton = firstUploadDone && totalUploadedSize < 10485760L
        }

        binding.buttonNext.toEnableOrDisable(enabledButton)
    }


    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; the
     * postpone and suspension results use the same observer type.
     */
    override fun setupViews() {
        documentViewModel.documentsResult.observe(
            viewLifecycleOwner,
            DocumentUploadStateObserver(this)
        )

        documentViewModel.requestResult.observe(
            viewLifecycleOwner,
            DocumentUploadStateObserver2(this)
        )
        documentViewModel.suspensionResult.observe(viewLifecycleOwner, DocumentUploadStateObserver2(this))

        documentViewModel.fileResult.observe(viewLifecycleOwner, DocumentUploadObserver4(this))

        eventViewModel.events.observe(viewLifecycleOwner, DocumentUploadObserver5(this))
    }

    /**
     * binding is assigned first because every step after it uses the views.
     */
    override fun loadData() {
        binding = FragmentDocumentUploadBinding.bind(requireView())

        when (requestViewModel.currentPostponeState()?.requestType) {
            RequestType.POSTPONE -> {
                binding.tvDocumentSubLabel.setText(R.string.document_upload_postpone_subtitle)
            }

            RequestType.SUSPEND -> {
                binding.tvDocumentSubLabel.setText(R.string.document_upload_suspension_subtitle)
            }

            else -> {}
        }

        // The three callbacks handle the attach tap, the binding of each uploaded file and
        // requests for file details.
        documentGroupAdapter =
            AttachmentHistoryAdapter(onAttachItemBound, onUploadedItemBound, onFileDetailsRequested)

        // Initialize RecyclerView
        binding.recyclerView.adapter = documentGroupAdapter
        shimmerLoader =
            showShimmerRecycler(
                binding.recyclerView,
                documentGroupAdapter,
                R.layout.item_document_skeleton
            )

        // Next starts disabled and only refreshButtonState turns it on.
        binding.buttonNext.toDisable()
        // The current sections are handed to the shared view model before navigating, so the
        // confirm screen reads them from there.
        binding.buttonNext.withClick {
            requestViewModel.items.value = documentGroups
            navigateTo(R.id.nextToConfirm)
        }.let {
            // The click is registered once per view and its handle is added to
            // shimmerRecyclerDisposables.
            shimmerRecyclerDisposables().add(it)
        }

        // Nothing is requested when there is no current request state, so the list keeps showing
        // its skeleton.
        requestViewModel.currentPostponeState()?.also {
            documentViewModel.requireDocument(getUserAccount().loanType, it.requestReason, it.requestNo, it.subReason)
        }

        // load the documents already attached to the request
        requestViewModel.currentPostponeState()?.also {
            // Files already attached are fetched only for POSTPONE and SUSPEND, which match the
            // results that loadDocumentGroups checks.
            when (it.requestType) {
                RequestType.POSTPONE -> {
                    documentViewModel.postponeRequest(getUserAccount().loanType, getUserAccount().acctNo, it.requestNo)
                }

                RequestType.SUSPEND -> {
                    documentViewModel.suspensionRequest(getUserAccount().loanType, getUserAccount().acctNo, it.requestNo)
                }

                else -> {}
            }
        }


    }
}
