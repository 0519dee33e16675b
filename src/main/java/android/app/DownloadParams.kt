package android.app

/** The full URL of a document to download. */
data class DownloadParams(val url: String)
