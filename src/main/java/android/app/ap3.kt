package android.app

/** The delete-account terms list: DeleteAccountTermAdapter. */
typealias ap3 = DeleteAccountTermAdapter
