package android.app

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Starts the camera or the file browser for [host] and reports the result to [callback]; the
 * camera's picture goes to the file named [FILE_NAME].
 */
class DocumentPicker(val host: Fragment, val callback: ImagePickerCallback) {
    val context: Context get() = host.requireContext()
    val activity: Activity get() = host.requireActivity()

    companion object {
        /** The name the next camera picture is saved under (set before the camera starts). */
        var pendingFileName: String = ""

        val FILE_NAME: String get() = pendingFileName
    }
}
