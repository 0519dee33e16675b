package android.app

/** FileDownloadObserver under its short name: opens a downloaded document, or shows the error. */
typealias z35 = FileDownloadObserver
