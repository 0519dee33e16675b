package android.app

/** The use case listing the signed-in user's loan accounts, under its short name. */
typealias ff3 = UserResourceUseCase
