package android.app

/** What the account-detail use case reaches the staff API through. */
typealias AccountDetailRepository = DslApiHolder2
