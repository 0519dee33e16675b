/*
 * Prepares a picked document for upload. If the content decodes as an image and is not a PDF, it
 * is copied to a file, compressed, passed through the fragment's toGrayscale and inserted into the
 * media store, and the new uri replaces state.uri. It then counts the bytes behind the current uri
 * and compares them with a per-file limit from master data, which defaults to 10 MB. On the main
 * thread it runs either the too-large dialog or the upload task, and then dismisses the loading
 * indicator.
 */
package android.app

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.SizeConstraint
import id.zelory.compressor.constraint.default
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentUploadPrepareTask(
    val fragment: LoanDocumentUploadFragment,
    val state: UploadFile,
    val resolver: ContentResolver
) {

    suspend fun run() {
        val imagePath = state.uri
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeStream reads only the dimensions and returns no
        // bitmap; a failed decode leaves outWidth and outHeight at -1.
        options.inJustDecodeBounds = true
        resolver.openInputStream(imagePath)?.use { BitmapFactory.decodeStream(it, null, options) }
        // Only files that decode as an image and are not PDFs get compressed
        val skipCompression = if (options.outWidth != -1 && options.outHeight != -1) {
            val scheme = imagePath.scheme
            if (scheme == "content") {
                val mimeType = resolver.getType(imagePath)
                mimeType != null && mimeType.startsWith("application/pdf")
            } else {
                val path = imagePath.lastPathSegment!!
                // The suffix is taken from the last dot, e.g. "scan.PDF" gives ".PDF", which
                // matches ignoring case; with no dot, coerceAtLeast(0) makes the whole segment the
                // suffix, e.g. "scan", which does not match.
                val fileName = path.substring(path.lastIndexOf(".").coerceAtLeast(0))
                fileName.equals(".pdf", ignoreCase = true)
            }
        } else {
            true
        }

        if (!skipCompression) {
            // Any exception in copying, compressing or inserting, including a null temporary file,
            // is only printed; state.uri then keeps the original content, which is sized and
            // uploaded as is.
            try {
                val hiltContext = fragment.context
                val result = hiltContext?.let { UriFileCopier.copyUriToFile(it, imagePath) }
                val tempFile = result
                if (tempFile!!.exists()) {
                    val context = fragment.context
                    val compressFile = context?.let {
                        Compressor.compress(it, tempFile, Dispatchers.IO) {
                            default(2480, format = Bitmap.CompressFormat.JPEG, quality = 50)
                            // Compressor retries, lowering quality in steps of 10 for at most 10
                            // passes, until the file is no larger than 1048576 bytes (1 MiB).
                            val limit = SizeConstraint(1048576L, 10, 10)
                            constraint(limit)
                        }
                    }
                    val bitmap = BitmapFactory.decodeFile(compressFile?.getAbsolutePath())
                    val editedBitmap = fragment.toGrayscale(bitmap)
                    // The inserted image's uri replaces state.uri, so the size check and the
                    // upload below use the processed copy.
                    state.uri = Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            fragment.requireContext().contentResolver,
                            editedBitmap,
                            "DSL_IMAGE_" + System.currentTimeMillis(),
                            null
                        )
                    ) ?: state.uri
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val iStream = resolver.openInputStream(state.uri)
        iStream?.available()
        // Content that cannot be opened counts as 0 bytes and so always passes the limit check.
        val fileSizeInBytes = iStream?.use { countBytes(it) } ?: 0L

        val featuresCongfig = fragment.getMasterDataViewModel().getMasterByGroup("FEATURES_CONFIG")
        val uploadMaxSize = featuresCongfig.firstOrNull { k -> k.code == "MAX_SIZE_MB_PER_FILE_UPLOAD" }
        // The display value is read as megabytes, e.g. "5" gives 5 × 1048576 = 5242880 bytes;
        // without the entry the limit is 10485760 bytes; a non-numeric value makes toLong throw.
        val maxSize = (uploadMaxSize?.display?.toLong()?.times(1024 * 1024) ?: (10 * 1024 * 1024).toLong())
        // The comparison is strict, so a file of exactly maxSize is accepted.
        if (fileSizeInBytes > maxSize) {
            // UI work runs on the main thread, and not at all once the preparation is cancelled
            // with the screen's view; both branches close the upload dialog.
            withContext(Dispatchers.Main) { MaxSizeDialogRunnable(fragment).run() }
            fragment.documentRepository.dismiss()
        } else {
            withContext(Dispatchers.Main) { LoanDocumentUploadTask(fragment, state).run() }
            fragment.documentRepository.dismiss()
        }
        withContext(Dispatchers.Main) { fragment.dismissLoading() }
    }
}
