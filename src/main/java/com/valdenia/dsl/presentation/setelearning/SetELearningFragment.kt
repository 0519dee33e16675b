/*
 * Shows a web view for e-learning. m1 binds the empty, loading and web views, then runs the view
 * model's setELearningUseCase with the citizen ID and email from a1(), and j1 observes
 * resultLiveData for the view's lifetime. downloadFile saves a URL into the app's external
 * Downloads folder through DownloadManager and, when that download completes, offers a chooser to
 * open the file. The four download fields hold a pending download that onRequestPermissionsResult
 * replays once request 101 is granted.
 */
package com.valdenia.dsl.presentation.setelearning

import android.app.DownloadManager
import android.app.ao2
import android.app.bn2
import android.app.bo2
import android.app.ce5
import android.app.ud5
import android.app.v63
import android.app.xd5
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.valdenia.dsl.presentation.setelearning.viewmodel.SetELearningViewModel
import java.io.File
import th.or.studentloan.app.R

class SetELearningFragment : xd5(R.layout.fragment_set_e_learning) {

    /**
     * Assigned only in m1; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: bn2
    private val viewModel: SetELearningViewModel by viewModels()

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * All four must be non-null when the permission result arrives, or the pending download is
     * dropped.
     */
    var downloadUrl: String? = null
    var userAgent: String? = null
    var contentDisposition: String? = null
    var mimeType: String? = null

    /**
     * Each downloadFile call adds one receiver here, and it stays registered until onDestroyView.
     */
    private val downloadReceivers = mutableListOf<BroadcastReceiver>()

    /**
     * Acts only on the completion broadcast whose id equals downloadId and ignores completions of
     * other downloads.
     */
    class DownloadCompleteReceiver(
        private val downloadId: Long,
        private val onComplete: (Uri) -> Unit
    ) : BroadcastReceiver() {

        val downloadCompleteFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (id == downloadId) {
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val uri = downloadManager.getUriForDownloadedFile(downloadId)
                // The lambda passed from downloadFile ignores this uri and builds its own
                // FileProvider uri.
                onComplete(uri)
            }
        }
    }

    fun downloadFile(url: String, userAgent: String, contentDisposition: String, mimeType: String) {
        Toast.makeText(requireContext(), "Downloading...", Toast.LENGTH_SHORT).show()

        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setMimeType(mimeType)
            // Sends the cookies that CookieManager holds for this URL, so the download carries the
            // same session as the WebView.
            addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
            addRequestHeader("User-Agent", userAgent)
            setDescription("Downloading file...")
            setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }

        // Uses the same inputs as the title, so the notification title and the saved file name
        // agree.
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        val downloadedFile = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        request.setDestinationUri(Uri.fromFile(downloadedFile))

        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The receiver later matches the returned id against the broadcast extra.
        val downloadId = downloadManager.enqueue(request)

        val receiver = DownloadCompleteReceiver(downloadId) { uri ->
            if (!isAdded) return@DownloadCompleteReceiver
            // The authority is the package name plus .provider, so a FileProvider with that
            // authority must be declared and must cover the external Downloads folder.
            val downloadUri: Uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", downloadedFile)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(downloadUri, requireContext().contentResolver.getType(downloadUri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, "Open with"))
        }

        requireContext().registerReceiver(receiver, receiver.downloadCompleteFilter)
        downloadReceivers.add(receiver)
    }

    override fun onDestroyView() {
        // Unregisters every receiver that downloadFile added, so a download that finishes after
        // the view is gone opens no chooser. The list is then cleared for the next view.
        downloadReceivers.forEach { requireContext().unregisterReceiver(it) }
        downloadReceivers.clear()
        super.onDestroyView()
    }

    override fun j1() {
        viewModel.resultLiveData.observe(viewLifecycleOwner, ud5(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Checks only the first grant result, and only for request code 101.
        if (requestCode == 101 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted, proceed with the download
            val url = downloadUrl
            val ua = userAgent
            val cd = contentDisposition
            val mt = mimeType
            if (url != null && ua != null && cd != null && mt != null) {
                downloadFile(url, ua, cd, mt)
            }
        }
    }

    override fun m1() {
        // Binds the inflated view and fails on the first required view that is missing
        val view = requireView()
        // id is updated before each lookup, so the exception names the first missing view. For
        // example, if empty and loading are present but webView is not, the message names
        // R.id.webView.
        var id = R.id.empty
        val emptyView = view.findViewById<View>(R.id.empty)
        if (emptyView != null) {
            val empty = ao2.b(emptyView)
            id = R.id.loading
            val loadingView = view.findViewById<View>(R.id.loading)
            if (loadingView != null) {
                val loading = bo2.b(loadingView)
                id = R.id.webView
                val webView = view.findViewById<WebView>(R.id.webView)
                if (webView != null) {
                    binding = bn2(view as ConstraintLayout, empty, loading, webView)
                    val citizenId = a1().citizenID
                    val contact = a1().contact
                    // When contact or its d is null, no email is sent.
                    val email = contact?.email
                    // Runs with a v63 built from the citizen ID and a possibly null email, and a
                    // ce5 built from the view model.
                    viewModel.setELearningUseCase.b(
                        v63(citizenId, email),
                        ce5(viewModel)
                    )
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** The web view has left the e-learning site: the empty placeholder shows in its place. */
    fun onPageLoaded() {
        // Needs m1 to have set binding first.
        binding.empty.a().visibility = View.VISIBLE
    }
}
