package android.app

/** The landing's contract-download button: the document download with the reference and status. */
typealias sj4 = DocumentDownloadConsumer<Unit>
