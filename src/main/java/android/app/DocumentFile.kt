package android.app

/** A picked file's content as a request body, with its shown name (queryDisplayName). */
typealias DocumentFile = ContentUriRequestBody
