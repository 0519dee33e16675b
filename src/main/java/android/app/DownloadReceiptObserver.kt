package android.app

/** InternalEmployerUploadCallback under the name the receipt download hands it by: it feeds downloadState. */
typealias DownloadReceiptObserver = InternalEmployerUploadCallback
