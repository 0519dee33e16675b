package android.app

/** The use case that loads one loan account's information, under its other name. */
typealias jf3 = UserAccountUseCase
