package android.app

/** The views of a request's complete step (fragment_suspension_request_complete has the same ones as the postponement's), under the suspension's short name. */
typealias in2 = km2
