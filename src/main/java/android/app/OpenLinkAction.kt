package android.app

/** The link a notification's LINK button opens: downloaded like any document, by its full URL. */
typealias OpenLinkAction = DownloadParams
