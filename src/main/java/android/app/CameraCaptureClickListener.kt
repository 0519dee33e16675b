/*
 * Starts the device camera from an upload option sheet and asks it to save the photo to a URI
 * built from a timestamped file name.
 */
package android.app

import android.content.Intent
import android.provider.MediaStore
import android.view.View

class CameraCaptureClickListener(private val host: UploadOptionSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sheetBinder = host
        val context = sheetBinder.picker

        // The name is the current epoch milliseconds plus ".jpg". It is stored on ImagePicker
        // rather than locally so that it is still available after this click returns.
        ImagePicker.pendingFileName = System.currentTimeMillis().toString() + ".jpg"
        val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intentCamera.putExtra(
            MediaStore.EXTRA_OUTPUT,
            getFileUri(
                context.context,
                ImagePicker.pendingFileName
            ))
        // The camera result comes back to the host with request code 0.
        context.host.startActivityForResult(intentCamera, 0)
    }
}
