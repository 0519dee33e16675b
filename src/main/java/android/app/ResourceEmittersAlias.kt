package android.app

/** The state-posting helpers (CommonUseCase) under the object name the academy view model calls them by. */
typealias ResourceEmitters = CommonUseCase
