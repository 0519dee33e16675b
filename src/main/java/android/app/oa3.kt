package android.app

/** The staff account-detail use case under its short name. */
typealias oa3 = AccountDetailUseCase
