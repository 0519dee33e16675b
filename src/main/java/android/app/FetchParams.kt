package android.app

/** The one string a use case is called with (a token or an id). */
class FetchParams(val token: String)
