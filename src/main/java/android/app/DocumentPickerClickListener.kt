/*
 * Launches the system document picker for PDFs and common image types, with read access to the
 * chosen file; the result returns to picker.host under request code 2.
 */
package android.app

import android.content.Intent
import android.view.View

class DocumentPickerClickListener(private val fragment: UploadOptionSheet) : View.OnClickListener {

    override fun onClick(view: View) {
        val picker = fragment.picker
        val mimeTypes = arrayOf("application/pdf", "image/jpeg", "image/gif", "image/png", "image/tiff")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // The wildcard type lets EXTRA_MIME_TYPES decide which types can actually be picked.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        picker.host.startActivityForResult(intent, 2)
    }

}
