package android.app

/** The account and the postponement's update, as the document confirm sends them. */
typealias p53 = PostponeUpdateRequest
