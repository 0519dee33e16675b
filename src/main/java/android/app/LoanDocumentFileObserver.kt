package android.app

/** The downloaded loan document's observer: the file observer that opens it (or shows the refusal). */
typealias LoanDocumentFileObserver = FileDownloadObserver
