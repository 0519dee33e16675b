package android.app

/** Removing the user's profile under its short name: RemoveUserProfileUseCase. */
typealias cf3 = RemoveUserProfileUseCase
