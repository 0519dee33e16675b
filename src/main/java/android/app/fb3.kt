package android.app

/** The receiving-account check (checkUserRecAccount) under its short name. */
typealias fb3 = CheckRecAccountUseCase
