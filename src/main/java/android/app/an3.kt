package android.app

/** The in-progress section's contract-download button: the first commit's `DocumentDownloadConsumer`. */
typealias an3 = DocumentDownloadConsumer<Unit>
