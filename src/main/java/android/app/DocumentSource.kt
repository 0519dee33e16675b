package android.app

/** Where a request body's bytes come from. */
interface DocumentSource
