package android.app

/** The param of a call that sends nothing. */
class EmptyRequest
