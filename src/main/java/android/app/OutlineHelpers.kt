package android.app

/** The state-posting helpers under the name the registration observers call them by. */
typealias OutlineHelpers = CommonUseCase
