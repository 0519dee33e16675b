package android.app

/** The landing's download button: the document download. */
typealias vj4 = DocumentDownloadObserver<Unit>
