/*
 * Bottom sheet with a take-picture button and a browse-file button. Their activity results come
 * back through onActivityResult, which reports to the picker's callback; that callback is this
 * same fragment. A picked uri becomes an UploadFile carrying its display name and the current
 * upload group and is sent through the activity-scoped view model's events. setUploadGroup must be
 * called before a pick, or the pick is dropped.
 */
package android.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import th.or.studentloan.app.R

class DocumentRepository : BaseBottomSheetFragment(), ImagePickerCallback {
    private val viewModel by activityViewModels<SharedViewModel>()

    /**
     * Set in onViewCreated, so onActivityResult arriving before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picker: DocumentPicker
    override fun onImageSelected(uri: Uri?) {
        if (uri == null) return
        val fileName = ContentQueries.queryString(requireContext(), uri, "_display_name", null)
        // No display name means nothing is sent, and no cancel is reported.
        if (fileName == null) return
        // With no upload group set, the return leaves before UploadFile is built, so the selection
        // is lost.
        viewModel.events.k((uploadGroup ?: return).let { type ->
            UploadFile(
                uri = uri, fileName = fileName,
                uploadGroup = type
            )
        })

    }

    override fun onCancel() {
    }

    fun setUploadGroup(type: DocumentUploadGroup) {
        uploadGroup = type
    }

    /** Forgets the topic once its file is taken, so a later pick needs the topic's attach again. */
    fun clearDocumentId() {
        uploadGroup = null
    }

    private var uploadGroup: DocumentUploadGroup? = null


    /**
     * Request code 0 reads no uri from the intent and resolves the file at
     * DocumentPicker.FILE_NAME instead. Codes 1 and 2 take the uri from the returned intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            0 -> {
                if (resultCode == Activity.RESULT_OK) {
                    picker.callback.onImageSelected(
                        getFileUri(picker.context, DocumentPicker.FILE_NAME)
                    )
                } else {
                    picker.callback.onCancel()
                }
            }

            // Codes 1 and 2 are handled the same way: an OK result whose intent has no uri counts
            // as a cancel.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    if (uri != null) {
                        picker.callback.onImageSelected(uri)
                    } else {
                        picker.callback.onCancel()
                    }
                } else {
                    picker.callback.onCancel()
                }
            }

            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    if (uri != null) {
                        picker.callback.onImageSelected(uri)
                    } else {
                        picker.callback.onCancel()
                    }
                } else {
                    picker.callback.onCancel()
                }
            }

            else -> {
                // Any other request code also reports a cancel.
                picker.callback.onCancel()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = LayoutInflater.from(context).inflate(
            R.layout.bottom_sheet_option_upload, container, false
        )
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the group across recreation; onViewCreated restores it before the buttons are wired.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("uploadGroup", uploadGroup)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            uploadGroup = savedInstanceState.getParcelable("uploadGroup")
        }
        requireContext().run {
            // A new picker is built each time the view is created, with this fragment as both host
            // and callback.
            picker = DocumentPicker(this@DocumentRepository, this@DocumentRepository)
        }
        requireView().apply {
            findViewById<AppCompatButton>(R.id.buttonTakePicture).setOnClickListener(
                CameraCaptureClickListener(this@DocumentRepository)
            )
            findViewById<AppCompatButton>(R.id.buttonBrowseFile).setOnClickListener(
                DocumentPickerClickListener(fragment = this@DocumentRepository)
            )
        }
    }

    companion object {
        const val DEFAULT_REQUEST = 0

        @JvmStatic
        fun newInstance(): DocumentRepository {
            return DocumentRepository().apply {
                this.arguments = Bundle()
            }
        }
    }


}
