/*
 * WebView download listener that starts a file download through the e-learning fragment. On
 * Android M and later it first checks the write-external-storage permission. If the permission is
 * missing, it stores the download details on the fragment's fields and requests the permission
 * with request code 101 instead of downloading.
 */
package android.app

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.webkit.DownloadListener
import androidx.core.content.ContextCompat
import com.valdenia.dsl.presentation.setelearning.SetELearningFragment

class ELearningDownloadListener(private val fragment: SetELearningFragment) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Below M, permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val grantResult = ContextCompat.checkSelfPermission(fragment.requireContext(), WRITE_EXTERNAL_STORAGE)
            if (grantResult == PERMISSION_GRANTED) {
                // url and userAgent are asserted non-null and throw NullPointerException when
                // null; the disposition and MIME type fall back to empty strings.
                fragment.downloadFile(url!!, userAgent!!, contentDisposition.orEmpty(), mimeType.orEmpty())
            } else {
                fragment.run {
                    // The details are stored as received, nulls included, unlike on the direct
                    // download path.
                    downloadUrl = url
                    this.userAgent = userAgent
                    this.contentDisposition = contentDisposition
                    this.mimeType = mimeType
                    requestPermissions(
                        arrayOf(WRITE_EXTERNAL_STORAGE),
                        101
                    )
                }

            }
        } else {
            fragment.downloadFile(url!!, userAgent!!, contentDisposition.orEmpty(), mimeType.orEmpty())
        }
    }
}
