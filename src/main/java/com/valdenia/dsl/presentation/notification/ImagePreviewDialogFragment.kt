/*
 * Makes a dialog whose only view is an ImageView. newInstance puts the downloaded file's path and
 * a name into the fragment's arguments, and onCreateView decodes that path into a bitmap when the
 * view is built. Those arguments are the only state passed between the two, so the dialog has to
 * be made through newInstance; otherwise requireArguments throws.
 */
package com.valdenia.dsl.presentation.notification

import android.app.Resource
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import java.io.File

/** Shows an image that a notification's link downloaded, full width, in a dialog. */
class ImagePreviewDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            // This keeps the decoded image's aspect ratio when it is scaled to the dialog's width.
            adjustViewBounds = true
            // The file name becomes the image's accessibility description.
            contentDescription = requireArguments().getString(ARG_NAME)
            requireArguments().getString(ARG_PATH)?.let { setImageBitmap(BitmapFactory.decodeFile(it)) }
        }

    companion object {
        const val TAG = "image_preview"
        private const val ARG_PATH = "path"
        private const val ARG_NAME = "name"

        /** Only a downloaded file is shown; an error leaves the dialog empty. */
        fun newInstance(result: Resource<File>, fileName: String) = ImagePreviewDialogFragment().apply {
            arguments = Bundle().apply {
                // The as? cast gives null for any result that is not Success. The let in
                // onCreateView then skips the decode.
                putString(ARG_PATH, (result as? Resource.Success)?.data?.path)
                putString(ARG_NAME, fileName)
            }
        }
    }
}
