/*
 * Callback for an image pick: a selected Uri, which may be null, or a cancellation.
 */
package android.app

import android.net.Uri

interface ImagePickerCallback {
    fun onImageSelected(uri: Uri?)
    fun onCancel()
}
