package android.app

/** The staff sign-in use case under its short name. */
typealias ra3 = LoginUseCase
