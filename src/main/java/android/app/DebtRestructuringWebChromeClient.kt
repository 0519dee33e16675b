/*
 * Handles a web page's file-input request by opening a system image picker from the hosting
 * fragment. onShowFileChooser stores the WebView's callback on the fragment. It then starts a
 * GET_CONTENT chooser for openable images with the fragment's fileChooserRequestCode, so the
 * picked result comes back to that fragment. Permission requests are passed straight to the base
 * WebChromeClient.
 */
package android.app

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.valdenia.dsl.presentation.registrationcovidcampaign.DebtRestructuringWebviewFragment

import java.io.File

class DebtRestructuringWebChromeClient(val fragment: DebtRestructuringWebviewFragment): WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest?) {
        super.onPermissionRequest(request)
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // The callback is kept on the fragment because the picked image arrives later, in the
        // fragment's activity result, not in this method.
        fragment.filePathCallback = filePathCallback
        try {
            val imageStorageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FolderName")
            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs()
            }
            val file = File(imageStorageDir.toString() + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg")
            val imageUri = Uri.fromFile(file)
            val intent = Intent("android.intent.action.GET_CONTENT")
            intent.addCategory("android.intent.category.OPENABLE")
            intent.type = "image/*"
            // Launching from the fragment rather than an activity routes the result to the
            // fragment's onActivityResult under fileChooserRequestCode.
            fragment.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), fragment.fileChooserRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning true tells the WebView this client owns the request, even when the catch block
        // has run.
        return true
    }


}
