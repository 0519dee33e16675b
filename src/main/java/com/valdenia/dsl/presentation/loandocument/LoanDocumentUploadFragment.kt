/*
 * Drives the loan document upload screen: it lists document topics and groups in a recycler,
 * tracks upload state per document, and decides when the next button can be pressed. The adapter
 * built in updateUI calls back into groupItemBinder, documentItemBinder and formAttachHandler,
 * which register each item view in viewsByKey under its topic id plus document type and record
 * document status in statusByDocId. The add, remove and delete paths all edit statusByDocId and
 * the requestDocuments lists inside topicGroups, then call updateNextButton. That method restyles
 * every registered item and works out the button state from those two structures. binding is
 * assigned only in updateUI, so any call that touches it must come after that.
 */
package com.valdenia.dsl.presentation.loandocument

import android.app.ActionItemBinding
import android.app.DeleteFileClickListener2
import android.app.DocumentDetail
import android.app.DocumentRepository
import android.app.DocumentResult
import android.app.DocumentTopic
import android.app.DocumentUploadGroup
import android.app.DocumentUploadObserver3
import android.app.DocumentUploadService
import android.app.HistoryAdapter2
import android.app.ObservingFragment
import android.app.LoanDocumentObserver
import android.app.LoanDocumentUploadBinding
import android.app.LoanDocumentUploadClickListener
import android.app.LoanDocumentUploadCompletion
import android.app.LoanDocumentUploadConsumer
import android.app.LoanDocumentUploadObserver
import android.app.LoanDocumentUploadObserver2
import android.app.LoanDocumentUploadObserver3
import android.app.MasterDataInfo
import android.app.SavedStateLinearLayout
import android.app.SharedViewModel
import android.app.ShowLoadingAction2
import android.app.UploadRequest
import android.app.UploadStatus
import android.app.UploadViewState
import android.app.groups
import android.app.id
import android.app.tvDocName
import android.app.tvFileSize
import android.app.DocumentListViewModel
import android.app.formatAmount
import android.app.setHtmlText
import android.app.showShimmerRecycler
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.jakewharton.rxbinding3.view.clicks
import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toEnableOrDisable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslLinearLayout
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen

import java.util.concurrent.TimeUnit

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlin.math.pow

import th.or.studentloan.app.R

/**
 * Hilt injects documentUploadService. All view models here are activity-scoped except
 * loanDocumentViewModel, which is scoped to this fragment, so state shared with other screens
 * lives in the activity-scoped ones.
 */
@AndroidEntryPoint
class LoanDocumentUploadFragment :
    ObservingFragment(R.layout.fragment_loan_document_upload) {

    private val sharedViewModel by activityViewModels<SharedViewModel>()
    val documentRepository by lazy { DocumentRepository.newInstance() }
    val loanDocumentViewModel by viewModels<LoanDocumentViewModel>()
    val documentListViewModel by activityViewModels<DocumentListViewModel>()
    val loanAppViewModel by activityViewModels<LoanAppViewModel>()
    /**
     * Built lazily once per fragment instance and needs an attached context. documentItemBinder
     * declares a local of the same name, which shadows this field.
     */
    val progressLayout by lazy { UploadViewState(requireContext()) }

    @Inject
    lateinit var documentUploadService: DocumentUploadService

    lateinit var documentAdapter: HistoryAdapter2
    var skeletonHandle: RecyclerViewSkeletonScreen? = null
    /**
     * Assigned only in updateUI, so updateNextButton throws if it runs before updateUI has.
     */
    private lateinit var binding: LoanDocumentUploadBinding
    /**
     * Holds the item view bound most recently by either binder. addProgressLayout adds rows to
     * this item, so it must be set before that call.
     */
    lateinit var currentActionItemView: ActionItemBinding
    /**
     * updateNextButton compares this against 10 MiB (10,485,760 bytes) and keeps the button
     * disabled at or above that value.
     */
    var totalFileSize = 0L

    //ui
    var topicGroups: List<DocumentTopic> = emptyList()
    /**
     * Keys are topicId and documentType joined with no separator. The binders fill the map, and
     * the update methods look views up by the same key, skipping any key that has not been bound
     * yet.
     */
    private var viewsByKey: MutableMap<String, View> = mutableMapOf()
    /**
     * Keyed by document id. An empty map keeps the next button disabled.
     */
    private var statusByDocId: MutableMap<String, UploadStatus> = mutableMapOf()

    companion object {
        // Used as the index of the first child in an item layout and as the base for 1-based
        // numbering (DEFAULT_INDEX + 1).
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Called for a document group item. It registers the view, then opens the upload sheet for
     * that group. The isAdded check stops the single lazily created documentRepository instance
     * from being shown again while it is still attached.
     */
    private val groupItemBinder: (DocumentUploadGroup, View) -> Unit =
        { group, itemView ->
            viewsByKey[group.topicId + group.documentType] = itemView
            currentActionItemView = ActionItemBinding.bind(itemView)
            if (!documentRepository.isAdded) {
                documentRepository.setUploadGroup(
                    group
                )
                documentRepository.show(childFragmentManager, null)
            }
        }
    /**
     * Called for each uploaded document. It marks the document SUCCESS, adds a file row under its
     * item with name, size and delete handler, shows any unverified correction reason, and
     * refreshes both buttons. Every call appends a new row, so binding the same document twice
     * gives two rows.
     */
    private val documentItemBinder: (DocumentDetail, View) -> Unit = { doc, itemView ->
        if (masterDataItems.isEmpty()) {
            // Loaded on first use. If the lookup returns an empty list, it runs again on the next
            // bind.
            masterDataItems = masterDataViewModel.getMasterByGroup("LOS_INS_DOC_REJ_REASON")
        }
        statusByDocId[doc.docId] = UploadStatus.SUCCESS
        viewsByKey[doc.topicId + doc.docType] = itemView
        currentActionItemView = ActionItemBinding.bind(itemView)
        currentActionItemView.attachedLayout.toVisible()
        val progressLayout = addProgressLayout()

        val correction = loanAppViewModel.getLoanApp()?.documentCorrection?.items?.firstOrNull {
            // Only a correction for this exact topic and type that has not passed verification
            // counts, and the first match wins.
            it.docType == doc.docType && it.topicId == doc.topicId && !it.verifyResultFlag
        }
        if (correction != null) {
            currentActionItemView.layoutReject.toVisible()
            val reason =
                masterDataItems.firstOrNull { it.code == correction.verifyFailReasonCode }?.display
                    ?: correction.verifyFailReasonCode
            // The reason text is the master data display for the code, or the raw code when
            // nothing matches. For code "99" the free-text reason is appended, e.g. display D and
            // text T give "D : T".
            currentActionItemView.rejectReason.text =
                if (correction.verifyFailReasonCode == "99") "$reason : ${correction.verifyFailReason}" else reason
        }

        val uploadRequest = UploadRequest(
            docId = doc.docId,
            docType = doc.docType,
            referenceId = loanAppViewModel.getAppId(),
            topicCode = doc.topicId,
            filename = doc.docName
        )

        progressLayout.setOnClickListener(
            LoanDocumentUploadClickListener(
                this,
                doc
            )
        )
        progressLayout.binding.apply {
            tvDocName.text = doc.docName
            tvDocName.tag = doc.docId
            // formatFileSize takes an Int, so doc.size is narrowed with toInt() first.
            tvFileSize.text = "ขนาดไฟล์ ${formatFileSize(doc.size.toInt())}"
        }
        updateNextButton()
        updateAttachButton(doc.topicId, doc.docType)
        progressLayout.binding.ivClose.setOnClickListener(
            DeleteFileClickListener2(
                this,
                progressLayout,
                uploadRequest
            )
        )
    }

    /**
     * Forwards a form attach for a group to loanDocumentViewModel along with the app id. When the
     * loan app has no reference number, "LN_ATCH_DOC" is used, the same fallback as in
     * onDocumentAttach.
     */
    private val formAttachHandler: (String, DocumentUploadGroup) -> Unit =
        { form, group ->
            val refNo = loanAppViewModel.getReferenceNo() ?: "LN_ATCH_DOC"
            loanDocumentViewModel.updateDocumentField(
                form,
                loanAppViewModel.getAppId(),
                refNo,
                group
            )
        }

    private var masterDataItems: List<MasterDataInfo> = emptyList()

    /**
     * Appends an empty row to the attached layout of currentActionItemView, so the row lands in
     * whichever item was bound last.
     */
    fun addProgressLayout(): SavedStateLinearLayout {
        val progressLayout = SavedStateLinearLayout(requireContext())
        currentActionItemView.attachedLayout.addView(progressLayout)
        return progressLayout
    }

    /**
     * Removes a file row. If the document is not marked SUCCESS (any other status, or none), it is
     * dropped locally only. A SUCCESS document is deleted through loanDocumentViewModel:
     * LoanDocumentUploadCompletion receives the row and request, and on error the loading
     * indicator is dismissed and an alert is shown.
     */
    fun onDocumentAttach(
        progressLayout: SavedStateLinearLayout,
        uploadRequest: UploadRequest
    ) {
        if (statusByDocId[uploadRequest.docId] != UploadStatus.SUCCESS) {
            removeProgressLayout(progressLayout)
            // uploadRequest.topicId is passed as the key that removeUploadedDocument matches
            // against topic ids.
            removeUploadedDocument(
                uploadRequest.docId,
                uploadRequest.topicId,
                uploadRequest.docType
            )
            updateNextButton()
            return
        }
        loanDocumentViewModel.deleteDocument(
            uploadRequest.docId,
            uploadRequest.referenceId,
            uploadRequest.topicId,
            loanAppViewModel.getReferenceNo() ?: "LN_ATCH_DOC",
            ShowLoadingAction2(this),
            LoanDocumentUploadCompletion(
                this,
                progressLayout,
                uploadRequest
            ),
            { e ->
                dismissLoading()
                val error = e.toError()
                showAlert(code = error.resultCode, message = error.desc, onConfirm = {})
            }
        )
    }

    fun formatFileSize(size: Int): String {
        val sizes = arrayOf("Bytes", "KB", "MB", "GB", "TB")
        // Zero is handled first because log(0) is negative infinity. A negative size gives NaN,
        // which toInt turns into 0, so it is shown in Bytes.
        if (size == 0) {
            return "0 Byte"
        }
        // Picks the unit by powers of 1024. For example, 1536 gives log base 1024 of about 1.06,
        // so i = 1 and the result is 1.5.formatAmount() + " KB". An Int tops out near 2 GB, so i never
        // goes past 3 and "TB" is never reached.
        val i = Math.floor(Math.log(size.toDouble()) / Math.log(1024.0)).toInt()
        return (size / 1024.0.pow(i)).formatAmount() + " " + sizes[i]
    }

    /**
     * Restyles the attach button of the item under topicId plus documentType to its attach-more
     * look, and does nothing if that item has not been bound. The local binding shadows the field
     * and leaves it unchanged.
     */
    fun updateAttachButton(topicId: String, documentType: String) {
        val key = topicId + documentType
        viewsByKey[key]?.let { view ->
            val currentActionItemView = ActionItemBinding.bind(view)
            currentActionItemView.buttonAttach.setBackgroundResource(R.drawable.button_border_primary)
            currentActionItemView.buttonAttach.applyColor(R.color.colorBlue)
            currentActionItemView.buttonAttach.setText(R.string.document_attach_file_more)
        }
    }

    /**
     * key is a topic id. The status entry is removed even when no matching topic or group is
     * found, and in that case the document lists stay as they are.
     */
    fun removeUploadedDocument(id: String, key: String, type: String) {
        statusByDocId.remove(id)
        topicGroups.firstOrNull { it.id == key }
            ?.groups
            ?.firstOrNull { it.documentType == type }
            ?.let { group -> group.requestDocuments = group.requestDocuments.filterNot { it.docId == id } }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size, drawn with saturation 0. The input bitmap
     * is only read, through a mutable copy.
     */
    fun toGrayscale(original: Bitmap): Bitmap {
        val grayscaleBitmap = original.copy(Bitmap.Config.ARGB_8888, true)
        val bitmap = Bitmap.createBitmap(
            grayscaleBitmap.width,
            grayscaleBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // Set color matrix to grayscale
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        val colorFilter = ColorMatrixColorFilter(colorMatrix)
        paint.setColorFilter(colorFilter)
        // Draw the original bitmap with the grayscale paint
        canvas.drawBitmap(grayscaleBitmap, 0f, 0f, paint)
        return bitmap
    }

    /**
     * Removes a file row and hides the parent when no other row remains. childCount is read before
     * removal, so the loop covers indices 1 until the old count. Index 0 is never checked, and the
     * last index may be past the end, where getChildAt returns null. Example: with children
     * [first, row] and row removed, the range is 1 until 2, index 1 is null, and the parent is
     * hidden.
     */
    fun removeProgressLayout(progressLayout: SavedStateLinearLayout) {
        // Throws if the row is detached or its parent is another type.
        val parent = progressLayout.parent as DslLinearLayout
        val childCount = parent.childCount
        parent.removeView(progressLayout)
        if (!(DEFAULT_INDEX + 1 until childCount).any { parent.getChildAt(it) is SavedStateLinearLayout }) {
            parent.toGone()
        }
    }

    /**
     * With no document, this only records the status under docId. With a DocumentResult, the entry
     * under docId is replaced by a SUCCESS entry under the result's docId, and a DocumentDetail is
     * appended to the matching group. This method does not refresh the buttons itself.
     */
    fun addUploadedDocument(
        docId: String,
        topicId: String,
        docType: String,
        status: UploadStatus,
        document: DocumentResult? = null
    ) {
        statusByDocId[docId] = status

        document?.let {
            statusByDocId.remove(docId)
            statusByDocId[it.docId] = UploadStatus.SUCCESS
            val requestDocument = DocumentDetail(
                it.format,
                it.docId,
                it.name,
                docType,
                loanAppViewModel.getAppId(),
                it.size,
                topicId
            )

            // The topic is found by document.topicId, while the detail stores the topicId
            // argument. If no topic or group matches, the status is still recorded but no detail
            // is added.
            topicGroups.firstOrNull { it2 -> it2.id == document.topicId }
                ?.groups?.firstOrNull { it2 -> it2.documentType == requestDocument.docType }?.let { group ->
                    group.requestDocuments = group.requestDocuments + requestDocument
                }
        }
    }

    /**
     * Restyles every bound item, then sets the next button. Groups with documents show the passed
     * icon. Empty groups get back their 1-based number and the plain attach button, and an empty
     * required group disables the button.
     */
    fun updateNextButton() {
        var enabled = !statusByDocId.isNullOrEmpty()
        topicGroups.forEach { doc ->
            doc.groups.forEach { group ->
                if (group.requestDocuments.isNotEmpty()) {
                    val key = doc.id + group.documentType
                    viewsByKey[key]?.let { view ->
                        ActionItemBinding.bind(view).numberView.let {
                            // return@forEach ends only the current group's pass of the inner
                            // forEach when the view has no context.
                            val context = it.context ?: return@forEach
                            it.background =
                                ContextCompat.getDrawable(context, R.drawable.ic_passed)
                            it.text = ""
                        }
                    }
                } else {

                    if (group.requireFlag) {
                        enabled = false
                    }

                    // The group's position within its topic plus 1, e.g. the third group has index
                    // 2 and shows "3".
                    val order = topicGroups.firstOrNull { it.id == doc.id }?.groups
                        ?.indexOfFirst { it.documentType == group.documentType }
                        ?.plus(DEFAULT_INDEX + 1)
                    val key = doc.id + group.documentType
                    viewsByKey[key]?.apply {
                        val actionItem = ActionItemBinding.bind(this)
                        actionItem.numberView.let {
                            val context = it.context ?: return@forEach
                            it.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.circle_document
                                )
                            it.text = order.toString()
                        }
                        actionItem.buttonAttach.setBackgroundResource(R.drawable.selector_button_primary)
                        actionItem.buttonAttach.applyColor(R.color.colorWhite)
                        actionItem.buttonAttach.setText(R.string.document_attach_file)
                    }
                }
            }
        }

        // Every recorded status is checked; any status at ordinal 1 or 3 keeps the button disabled
        enabled = enabled && statusByDocId.isNotEmpty() &&
            statusByDocId.values.all { it.ordinal != 1 && it.ordinal != 3 } &&
            totalFileSize < (10 * 1024 * 1024)
        binding.buttonNext.toEnableOrDisable(enabled)
    }

    override fun setupViews() {
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again with a new view. Each observer gets this fragment to call back into.
        loanAppViewModel.appIdLiveData.observe(viewLifecycleOwner, LoanDocumentObserver(this))
        loanAppViewModel.loanAppLiveData.observe(
            viewLifecycleOwner,
            LoanDocumentUploadObserver2(this)
        )
        loanDocumentViewModel.getDocumentList().observe(
            viewLifecycleOwner,
            LoanDocumentUploadObserver3(this)
        )
        loanDocumentViewModel.getDocumentFile().observe(
            viewLifecycleOwner,
            LoanDocumentUploadObserver(this)
        )

        sharedViewModel.events.observe(
            viewLifecycleOwner,
            DocumentUploadObserver3(this)
        )
    }

    /** Its observers are bound in setupViews. */
    override fun observeViewModels() {}

    /**
     * updateUI runs first because it assigns binding, which the click stream below reads.
     */
    override fun loadData() {
        updateUI()
        // Clicks closer than 150 ms apart collapse into the last one, which is delivered after 150
        // ms of quiet. debounce emits on a background scheduler, so the result is moved back to
        // the main thread before LoanDocumentUploadConsumer runs. The subscription is passed to
        // loadingDialog.add.
        binding.buttonNext.clicks()
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoanDocumentUploadConsumer(this)) { it.printStackTrace() }
            .let { loadingDialog.add(it) }
    }

    /**
     * Binds the view and wires the adapter to the three callbacks. It shows the income legal note
     * only for reference number "LN_ATCH_DOC_INCOME", then puts a skeleton over the list and keeps
     * its handle in skeletonHandle.
     */
    private fun updateUI() {
        binding = LoanDocumentUploadBinding.bind(requireView())
        documentAdapter = HistoryAdapter2(
            groupItemBinder,
            documentItemBinder,
            formAttachHandler
        )
        binding.recyclerView.adapter = documentAdapter
        if (loanAppViewModel.getReferenceNo() == "LN_ATCH_DOC_INCOME") {
            binding.legal.root.toVisible()
            setHtmlText(
                binding.legal.tvInfo,
                R.string.loan_submit_document_income
            )
        }
        skeletonHandle = showShimmerRecycler(
            binding.recyclerView,
            documentAdapter,
            R.layout.item_document_skeleton
        )
    }
}
