package android.app

/** The staff user-info use case under its short name. */
typealias ua3 = GetInternalUserInfoUseCase
